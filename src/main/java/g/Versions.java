/*
 * Each call builds a new Version instance. Any two such instances are equal because their packed
 * codes match.
 */
package g;

/** Gives the value of {@link Version#ZERO}: the version 0.0.0. */
public final class Versions {
    public static Version zero() {
        return new Version(0, 0, 0);
    }
}

package g;

/** Gives the value of {@link a_2#ZERO}: the version 0.0.0. */
public final class b_2 {
    public static a_2 a() {
        return new a_2(0, 0, 0);
    }
}

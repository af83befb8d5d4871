/*
 * A comparable version value. Its major, minor and patch components, each limited to 0..255, are
 * packed into one int at construction. Comparison, equality and hashing all use that code, and
 * out-of-range components fail in init. toString prints the components as given, for example
 * "1.2.3".
 */
package g

class Version(private val major: Int, private val minor: Int, private val patch: Int) : Comparable<Version> {

    private val code: Int

    init {
        code = pack(major, minor, patch)
    }

    // Packs the three components into one int, one byte each, so versions compare numerically.
    private fun pack(major: Int, minor: Int, patch: Int): Int {
        // A component above 255 would spill into the next byte and break ordering, so require
        // throws IllegalArgumentException instead.
        require (major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // For example, 1.2.3 packs to 65536 + 512 + 3 = 66051.
        return (major shl 16) + (minor shl 8) + patch
    }

    override operator fun compareTo(other: Version): Int {
        // Codes stay within 0..16777215, so this subtraction cannot overflow.
        return code - other.code
    }

    /**
     * Packing is one-to-one within the allowed range, so equal codes mean equal components. For
     * example, 1.2.3 equals any other 1.2.3.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {

        @JvmField
        val ZERO = Versions.zero()
    }
}

package comparison

/** The loose value comparison of the expression helpers (moved out of SwitchComponent.looselyEquals). */
object ValueComparisons {
    // Compares two values, coercing numbers and numeric strings unless strict
    @JvmStatic
    fun matches(a: Any, b: Any, strict: Boolean): Boolean {
        // Any two numbers are compared as doubles, even when strict. So 1 (Int) equals 1.0
        // (Double), and longs above 2^53 round: 9007199254740993L equals 9007199254740992L.
        if (a is Number && b is Number) {
            // These are primitive doubles, so NaN never equals NaN here and 0.0 equals -0.0.
            return a.toDouble() == b.toDouble()
        } else if (!strict && a.javaClass != b.javaClass) {
            // When not strict and the classes differ, a numeric string is parsed, so "1.0"
            // equals 1 and "abc" never equals a number.
            if (a is String && b is Number) {
                return a.toDoubleOrNull() == b.toDouble()
            } else if (b is String && a is Number) {
                return b.toDoubleOrNull() == a.toDouble()
            }
            // Other mixed pairs compare by text, so true equals "true".
            return a.toString() == b.toString()
        } else {
            // With the same class, or in strict mode, this is plain equals, so under strict
            // "1" does not equal 1.
            return a == b
        }
    }
}

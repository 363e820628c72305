/*
 * Strength levels keyed by attribute values 1 to 4. fromValue returns null for any other value.
 */
package ui.strength

enum class StrengthLevel(val attrEnumValue: Int) {
    UNVERIFIED(1), WEAK(2), AVERAGE(3), STRONG(4);

    companion object {
        fun fromValue(value: Int): StrengthLevel? = values().find { it.attrEnumValue == value }
    }
}

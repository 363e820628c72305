package selection

/**
 * Whether a group of form selectors allows one choice or several; the value is the one the
 * `selectionType` attribute holds.
 */
enum class SelectionType(val value: Int) {
    SINGLE(0),
    MULTIPLE(1);

    companion object {
        /**
         * The type with this attribute value, or null for any other value.
         */
        fun fromValue(value: Int): SelectionType? = values().firstOrNull { it.value == value }
    }
}

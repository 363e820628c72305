package widget

import app.resources.AttrIds

/**
 * Defines the available styles, each mapping to a theme attribute for the progress background
 * and to the value used to select it from an enum attribute
 */
enum class ButtonStyle(val progressBackground: Int, val attrEnumValue: Int) {

    /**
     * The attrEnumValue numbers must match the values of the enum attribute they are read from.
     */
    POSITIVE(AttrIds.positiveProgressBackground, 1),
    NEGATIVE(AttrIds.negativeProgressBackground, 2),
    PENDING(AttrIds.pendingProgressBackground, 3),
    PRIMARY(AttrIds.primaryProgressBackground, 4);

    companion object {

        private val VALUES = values();

        /**
         * Returns null for a value outside 1 to 4, so callers must pick a fallback style.
         */
        fun findByEnumValue(value: Int) = VALUES.find { it.attrEnumValue == value }
    }
}

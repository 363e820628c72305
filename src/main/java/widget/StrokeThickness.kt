package widget

import app.resources.DimenAttrs

/**
 * Defines different physical thicknesses that can be inherited from the resources
 */
enum class StrokeThickness(val index: Int, val thickness: Int) {

    THIN(1, DimenAttrs.thinStrokeThickness),
    THICK(2, DimenAttrs.thickStrokeThickness);

    companion object {

        private val VALUES = values()

        /**
         * Returns null when no entry has this index, e.g. for 0.
         */
        fun findByIndex(value: Int) = VALUES.find { it.index == value }
    }
}

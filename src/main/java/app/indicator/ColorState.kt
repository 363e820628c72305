/*
 * Maps each indicator state to a theme-attribute color source. DISABLED and INVISIBLE resolve to
 * the same attribute.
 */
package app.indicator

import app.resources.AttrIds
import app.resources.ColorAttrs
import app.tint.ColorSource

enum class ColorState(val color: ColorSource) {
    INVERT(ColorSource.AttributeColor(ColorAttrs.w)),
    PENDING(ColorSource.AttributeColor(AttrIds.I)),
    NEGATIVE(ColorSource.AttributeColor(AttrIds.B)),
    DISABLED(ColorSource.AttributeColor(ColorAttrs.u)),
    INVISIBLE(ColorSource.AttributeColor(ColorAttrs.u))
}

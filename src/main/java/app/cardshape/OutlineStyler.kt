/*
 * Reads a style's corner radius, elevation, shadow alpha, circle flag and corner side once, at
 * construction. `apply` then turns these into an outline provider, elevation and outline clipping
 * on any number of views. The companion `clear` resets the same three view properties.
 */
package app.cardshape

import android.content.Context
import android.view.View
import app.resources.ResourceIds

class OutlineStyler(context: Context, private val styleResId: Int) {

    private val attrs: Attrs

    init {
        // The attributes are resolved against the theme with this style as the default. Any
        // attribute the style leaves unset falls back to zero, or to false for the circle flag.
        val array = context.theme.obtainStyledAttributes(styleResId, ResourceIds.Layer)
        attrs = try {
            Attrs(
                cornerRadius = array.getDimension(ResourceIds.Layer_cornerRadius, 0f),
                shadowElevation = array.getDimension(ResourceIds.Layer_shadowElevation, 0f),
                shadowAlpha = array.getFraction(ResourceIds.Layer_shadowAlpha, 1, 1, 0f),
                isCircle = array.getBoolean(ResourceIds.Layer_isCircle, false),
                cornersAt = array.getInt(ResourceIds.Layer_cornersAt, 0)
            )
        } finally {
            // Recycling happens in `finally`, so the typed array is released even if one of the
            // getters throws.
            array.recycle()
        }
    }

    fun apply(targetView: View) {
        // A circle outline ignores `cornerRadius` and `cornersAt`.
        targetView.outlineProvider = if (attrs.isCircle)
            ShapeOutlineProvider.Circle(attrs.shadowAlpha)
        else ShapeOutlineProvider.RoundRect(attrs.shadowAlpha, attrs.cornerRadius, attrs.cornersAt)
        targetView.elevation = attrs.shadowElevation
        // Clipping makes the view's content follow the outline too, not only its shadow.
        targetView.clipToOutline = true
    }

    companion object {
        fun clear(targetView: View) {
            targetView.outlineProvider = null
            targetView.elevation = 0f
            targetView.clipToOutline = false
        }
    }

    data class Attrs(
        val cornerRadius: Float,
        val shadowElevation: Float,
        val shadowAlpha: Float,
        val isCircle: Boolean,
        val cornersAt: Int
    )
}

package graphics

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.tint.ColorSource

/**
 * Builds the rounded, stroked backgrounds of banners and feedback boxes.
 */
object ForegroundFactory {

    /**
     * A rounded rectangle filled with [backgroundColor] and outlined in [strokeColor];
     * [strokeWidth] is in pixels, 1dp when not given.
     */
    fun createBackground(
        context: Context,
        strokeColor: ColorSource,
        strokeWidth: Int? = null,
        backgroundColor: ColorSource,
    ): Drawable {
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            cornerRadius = 12 * density
            setColor(backgroundColor.getRawColor(context))
            setStroke(strokeWidth ?: density.toInt().coerceAtLeast(1), strokeColor.getRawColor(context))
        }
    }
}

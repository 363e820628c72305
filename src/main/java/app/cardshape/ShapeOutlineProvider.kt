/*
 * Shapes a view's shadow and clipping from its background drawable's bounds, as either an oval or
 * a rounded rectangle. The private constructor limits subclasses to the two nested ones. Both
 * leave the outline untouched when the view has no background.
 */
package app.cardshape

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.min

abstract class ShapeOutlineProvider private constructor(protected val alpha: Float) :
    ViewOutlineProvider() {

    class Circle(alpha: Float) : ShapeOutlineProvider(alpha) {

        override fun getOutline(view: View, outline: Outline) {
            view.background?.bounds?.let { bounds ->
                outline.setOval(bounds)
                outline.alpha = alpha
            }
        }
    }

    class RoundRect(alpha: Float, private val cornerRadius: Float, private val cornersAt: Int) :
        ShapeOutlineProvider(alpha) {

        /**
         * This rect is reused on every outline pass to avoid allocating one each time. Because it
         * is reused, each provider instance should serve one view at a time.
         */
        private val bounds = Rect()

        override fun getOutline(view: View, outline: Outline) {
            view.background?.bounds?.let { rect ->
                bounds.set(rect)
                // Push the opposite edge out so only the chosen side keeps rounded corners
                when (cornersAt) {
                    1 -> bounds.bottom += cornerRadius.toInt()
                    2 -> bounds.left -= cornerRadius.toInt()
                    3 -> bounds.top -= cornerRadius.toInt()
                    4 -> bounds.right += cornerRadius.toInt()
                }
                // The radius is capped at half the adjusted height. For example, a 100x40 rect
                // with `cornersAt` 1 and radius 30 grows to height 70, so the cap is 35 and 30 is
                // kept. Values of `cornersAt` other than 1 to 4 leave the bounds as they are.
                outline.setRoundRect(bounds, min(bounds.height() / 2F, cornerRadius))
                outline.alpha = alpha
            }
        }
    }
}

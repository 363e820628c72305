/*
 * Color evaluator for animating to or from fully transparent. Instead of blending through
 * transparent black, it keeps the other color's RGB and scales only its alpha; any other pair uses
 * ordinary ARGB interpolation.
 */
package app.tint

import android.animation.ArgbEvaluator
import android.graphics.Color
import androidx.core.graphics.ColorUtils

open class TransparentAwareArgbEvaluator : ArgbEvaluator() {

    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {
        return if (startValue == Color.TRANSPARENT && endValue != Color.TRANSPARENT) {
            // E.g. fading in to 0xFF2196F3 at fraction 0.5 gives alpha 127 with the RGB unchanged.
            ColorUtils.setAlphaComponent(endValue as Int, (Color.alpha(endValue as Int) * fraction).toInt())
        } else if (startValue != Color.TRANSPARENT && endValue == Color.TRANSPARENT) {
            ColorUtils.setAlphaComponent(startValue as Int, (Color.alpha(startValue as Int) * (1 - fraction)).toInt())
        } else {
            super.evaluate(fraction, startValue, endValue)
        }
    }
}

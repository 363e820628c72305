package ge.bog.chat.presentation.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import extensions.resolveColor
import kotlin.math.min

/**
 * The "operator is typing" mark: three dots that light up one after another while the view is
 * shown.
 */
class TypingAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = resolveColor(context, android.R.attr.textColorSecondary)
    }

    // Runs from 0 to the dot count; the dot whose index it is passing is drawn fully opaque.
    private val animator = ValueAnimator.ofFloat(0f, DOT_COUNT.toFloat()).apply {
        duration = CYCLE_MILLIS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { invalidate() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val step = contentWidth / DOT_COUNT.toFloat()
        val radius = min(step, contentHeight.toFloat()) / 2f * DOT_FILL
        val centerY = paddingTop + contentHeight / 2f
        val phase = animator.animatedValue as Float
        for (index in 0 until DOT_COUNT) {
            val distance = min(Math.abs(phase - index - 0.5f), 1f)
            paint.alpha = (MIN_ALPHA + (255 - MIN_ALPHA) * (1f - distance)).toInt()
            canvas.drawCircle(paddingLeft + step * (index + 0.5f), centerY, radius, paint)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    // Animates only while the view can be seen, so a hidden typing mark costs no frames.
    private fun updateAnimation() {
        if (isAttachedToWindow && isShown) {
            if (!animator.isStarted) animator.start()
        } else {
            animator.cancel()
        }
    }

    private companion object {
        const val DOT_COUNT = 3
        const val CYCLE_MILLIS = 900L
        const val MIN_ALPHA = 80
        const val DOT_FILL = 0.7f
    }
}

/*
 * Swaps a floating fromView for a set of toViews with a circular-reveal animation, depending on
 * whether a scrollable view can still scroll down. While it can, the conceal state shows fromView
 * and hides the toViews; otherwise the reveal state hides fromView and shows them. applyState
 * picks the state, cancels the other state's animation and plays the new one, either animated or
 * by jumping straight to its end visibilities. bind and bindScroll wire this to a PDF view or a
 * scroll registry, and make a click on fromView scroll to the end.
 */
package ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import app.common.ThrottledAction
import app.ui.ScrollListenerRegistry
import pdf.PdfAnimationTarget
import kotlin.math.hypot

class RevealTransition(
    private val revealView: View,
    private val fromView: View,
    vararg toViews: View
) {

    companion object

    /**
     * Holds one direction of the transition: onStart sets the starting visibilities when the
     * animator begins, and onEnd sets the final ones.
     */
    private class ToggleAnimation(
        val onStart: () -> Unit,
        val onEnd: () -> Unit,
        private val animatorFactory: () -> Animator
    ) {

        private var runningAnimator: Animator? = null

        fun cancel() {
            runningAnimator?.cancel()
            runningAnimator = null
        }

        fun play(animate: Boolean) {
            if (animate) {
                runningAnimator = animatorFactory().also {
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animator: Animator) = Unit
                        override fun onAnimationCancel(animator: Animator) = Unit
                        override fun onAnimationStart(animator: Animator) = onStart()
                        override fun onAnimationEnd(animator: Animator) = onEnd()
                    })
                }

                runningAnimator?.start()
            } else {
                // Without animation only the final visibilities are applied, and onStart is
                // skipped.
                onEnd()
            }
        }
    }

    private val toViews = arrayOf(*toViews)
    private var currentState: ToggleAnimation? = null

    /**
     * In the reveal state the circle grows from fromView's half width to the corner distance while
     * fromView fades from 1 to 0.
     */
    private val revealState = ToggleAnimation(onStart = {
        revealView.visibility = View.VISIBLE
        fromView.visibility = View.VISIBLE
        fromView.alpha = 1f

        this.toViews.forEach { it.visibility = View.INVISIBLE }
    }, onEnd = {
        revealView.visibility = View.INVISIBLE
        fromView.visibility = View.INVISIBLE
        fromView.alpha = 1f

        this.toViews.forEach { it.visibility = View.VISIBLE }
    }, animatorFactory = {
        val params = createRevealParams()
        val reveal = ViewAnimationUtils.createCircularReveal(
            revealView,
            params.halfWidth,
            params.halfHeight,
            params.fromHalfWidth,
            params.maxRadius
        )

        val fade = ObjectAnimator.ofFloat(fromView, View.ALPHA, 1f, 0f)

        AnimatorSet().apply {
            playTogether(reveal, fade)
        }
    })

    /**
     * Conceal mirrors reveal: the circle shrinks back to fromView's half width as fromView fades
     * in, and at the end fromView stays visible and the toViews are hidden.
     */
    private val concealState = ToggleAnimation(onStart = {
        revealView.visibility = View.VISIBLE
        fromView.visibility = View.VISIBLE
        fromView.alpha = 0f

        this.toViews.forEach { it.visibility = View.INVISIBLE }
    }, onEnd = {
        revealView.visibility = View.INVISIBLE
        fromView.visibility = View.VISIBLE
        fromView.alpha = 1f

        this.toViews.forEach { it.visibility = View.INVISIBLE }
    }, animatorFactory = {
        val params = createRevealParams()
        val reveal = ViewAnimationUtils.createCircularReveal(
            revealView,
            params.halfWidth,
            params.halfHeight,
            params.maxRadius,
            params.fromHalfWidth
        )

        val fade = ObjectAnimator.ofFloat(fromView, View.ALPHA, 0f, 1f)

        AnimatorSet().apply {
            playTogether(reveal, fade)
        }
    })

    private fun applyState(canScroll: Boolean, animate: Boolean) {
        val from = currentState
        val to = if (canScroll) concealState else revealState

        // Asking for the current state again does nothing, so repeated scroll events don't restart
        // the animation.
        if (from != to) {
            from?.cancel()
            currentState = to.apply { play(animate) }
        }
    }

    /**
     * Centre and radius come from toViews[0], so at least one toView is required, and sizes are
     * read each time an animator is built. For example, a 200×100 target gives centre (100, 50)
     * and maxRadius hypot(100, 50) ≈ 111.8, and a 48-wide fromView gives a start radius of 24.
     */
    private fun createRevealParams() = object {

        val halfWidth = toViews[0].width / 2
        val halfHeight = toViews[0].height / 2

        val fromHalfWidth = fromView.width / 2f
        val maxRadius = hypot(halfWidth.toFloat(), halfHeight.toFloat())
    }

    /**
     * canScrollVertically(1) reports whether the content can move further down.
     */
    private fun updateForView(view: View, animate: Boolean) =
        applyState(view.canScrollVertically(1), animate)

    fun bind(pdfDocumentViewCompat: PdfAnimationTarget) {
        pdfDocumentViewCompat.pdfDocumentView.apply {
            // Starts in the conceal state without animation, waiting for attachment if needed; the
            // listener removes itself, so this runs only once.
            if (ViewCompat.isAttachedToWindow(this)) {
                applyState(canScroll = true, animate = false)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        view.removeOnAttachStateChangeListener(this)
                        applyState(canScroll = true, animate = false)
                    }

                    override fun onViewDetachedFromWindow(view: View) = Unit
                })
            }
        }

        // The listener's flag is passed negated as the animate argument.
        pdfDocumentViewCompat.addListener { view, animate ->
            applyState(canScroll = view.canScrollDown, animate = animate.not())
        }

        fromView.setOnClickListener(ThrottledAction.wrap {
            pdfDocumentViewCompat.pdfDocumentView.animateScrollToEnd()
        })
    }

    fun bindScroll(scrollViewCompat: ScrollListenerRegistry) {
        // Layout changes update the state without animation, while scroll changes update it with
        // animation.
        scrollViewCompat.view.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            updateForView(view, false)
        }

        scrollViewCompat.addListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ ->
            updateForView(view, true)
        })

        fromView.setOnClickListener(ThrottledAction.wrap {
            scrollViewCompat.view.run {
                // Posting defers the scroll to the view's message queue, and Int.MAX_VALUE as the
                // target y requests the furthest position down.
                post {
                    smoothScrollTo(
                        0,
                        Int.MAX_VALUE
                    )
                }
            }
        })
    }

}

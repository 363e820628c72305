/*
 * Drops repeated calls that arrive within delayMs milliseconds of the last accepted one. Only
 * accepted calls run performAction, and rejected ones return null. wrap adapts a click listener so
 * that quick repeat taps reach it only once per 600 ms.
 */
package app.common

import android.view.View
import android.view.View.OnClickListener

abstract class ThrottledAction<T, R>(private val delayMs: Int = 600) {

    companion object {

        fun wrap(listener: OnClickListener): OnClickListener = ThrottledClickListener(listener)

        class ThrottledClickListener(private val listener: OnClickListener): ThrottledAction<View?, Unit>(), OnClickListener {

            override fun performAction(t: View?) = delegateClick(t)

            override fun onClick(v: View?) {
                invokeThrottled(v)
            }

            fun delegateClick(v: View?) {
                listener.onClick(v)
            }
        }
    }

    /**
     * Per-instance state, so each wrapped listener keeps its own window. Starting at 0 lets the
     * first call through.
     */
    private var lastInvokeTime = 0L

    fun invokeThrottled(t: T): R? {
        val currentTime = System.currentTimeMillis()
        // Example: a call accepted at 1000 ms blocks a call at 1500, while one at 1600 passes.
        // Rejected calls do not move the window.
        if (currentTime - lastInvokeTime >= delayMs) {
            lastInvokeTime = currentTime
            return performAction(t)
        }
        return null
    }

    abstract fun performAction(t: T): R
}

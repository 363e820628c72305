/*
 * Dims itself to 60% alpha and swallows every touch while disabled, so its children neither react
 * nor look active until it is enabled again.
 */
package ge.bog.shared.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ContentDisabledLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Swallow all touches while disabled
        if (!isEnabled) {
            // Returning true marks the event consumed, so children never see it.
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1f else 0.6f
    }
}

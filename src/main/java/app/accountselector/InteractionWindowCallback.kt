/*
 * Every Window.Callback method is forwarded to the wrapped delegate. The five dispatch overrides
 * first call onUserInteraction on the sheet's activity, then return the delegate's result
 * unchanged. The sheet must still be attached when events arrive, because requireActivity throws
 * otherwise.
 */
package app.accountselector

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window

// Reports input on the sheet's window as user interaction to the host activity.
internal class InteractionWindowCallback(
    private val delegate: Window.Callback,
    private val chatSheet: ChatSheetFragment
) : Window.Callback by delegate {
    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        chatSheet.requireActivity().onUserInteraction()
        return delegate.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        chatSheet.requireActivity().onUserInteraction()
        return delegate.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        chatSheet.requireActivity().onUserInteraction()
        return delegate.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN counts, so a touch gesture notifies once, not on every move or up
        // event.
        if (event.action == MotionEvent.ACTION_DOWN) {
            chatSheet.requireActivity().onUserInteraction()
        }
        return delegate.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
        chatSheet.requireActivity().onUserInteraction()
        return delegate.dispatchTrackballEvent(event)
    }
}

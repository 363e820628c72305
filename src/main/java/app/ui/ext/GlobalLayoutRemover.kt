package app.ui.ext

import android.view.View
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

/**
 * Holds weak references to a view and its [ViewTreeObserver] so that a
 * [ViewTreeObserver.OnGlobalLayoutListener] can be removed later.
 */
class GlobalLayoutRemover(
    view: View,
    viewTreeObserver: ViewTreeObserver,
    listener: ViewTreeObserver.OnGlobalLayoutListener,
) {

    private var viewRef: WeakReference<View>? = WeakReference(view)
    private var observerRef: WeakReference<ViewTreeObserver>? = WeakReference(viewTreeObserver)
    private var listener: ViewTreeObserver.OnGlobalLayoutListener? = listener

    fun detach() {
        // A dead stored observer is replaced by the view's current one, because removing from a
        // dead observer throws.
        val observer = observerRef?.get()?.takeIf(ViewTreeObserver::isAlive)
            ?: (viewRef?.get()?.viewTreeObserver)

        observer?.removeOnGlobalLayoutListener(listener)

        // Clearing every reference makes repeated calls do nothing.
        viewRef = null
        observerRef = null
        listener = null
    }
}

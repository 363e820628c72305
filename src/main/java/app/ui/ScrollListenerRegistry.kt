/*
 * Puts one scroll listener on the view, which passes each scroll change on to every registered
 * listener.
 */
package app.ui

import androidx.core.widget.NestedScrollView

class ScrollListenerRegistry(
    val view: NestedScrollView
) : ListenerRegistry<NestedScrollView.OnScrollChangeListener>() {

    init {
        view.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener(::dispatchScroll))
    }

    private fun dispatchScroll(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        prevScrollX: Int,
        prevScrollY: Int,
    ) {
        // The loop runs over a copy, so listeners can add or remove themselves during dispatch.
        getListeners().toList().forEach { listener ->
            listener.onScrollChange(v, scrollX, scrollY, prevScrollX, prevScrollY)
        }
    }
}

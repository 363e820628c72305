package ge.bog.chat.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view that tells a listener whenever its content scrolls.
 */
class ScrollListenerWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    fun interface OnScrollListener {
        fun onScrolled(view: ScrollListenerWebView, scrollY: Int, oldScrollY: Int)
    }

    var onScrollListener: OnScrollListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollListener?.onScrolled(this, t, oldt)
    }
}

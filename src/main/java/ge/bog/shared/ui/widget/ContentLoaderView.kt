package ge.bog.shared.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewAnimator
import app.ui.shimmer.MergeBinding

/**
 * Child 0 is content, 1 the loader and 2 the error view, in inflation order.
 */
class ContentLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {

    private var loading = false
    /**
     * Checks the flag at run time, because showContent or showError may have run during the delay.
     */
    private val showLoader = Runnable {
        if (loading) {
            displayedChild = 1
        }
    }

    /**
     * Sets the flag the delayed loader checks; a section enabled before its first state can show
     * the loader as soon as it is posted, and a disabled one cancels a loader still pending.
     */
    fun setLoadingEnabled(enabled: Boolean) {
        loading = enabled
        if (!enabled) removeCallbacks(showLoader)
    }

    fun showContent() {
        displayedChild = 0
        loading = false
        removeCallbacks(showLoader)
    }

    fun showError() {
        displayedChild = 2
        loading = false
        removeCallbacks(showLoader)
    }

    /**
     * The loader appears only after 200 ms unless immediate, so quick loads never flash it.
     */
    fun showLoading(immediate: Boolean = false) {
        loading = true
        if (immediate) {
            showLoader.run()
        } else {
            postDelayed(showLoader, 200)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        MergeBinding.inflate(LayoutInflater.from(context), this)
    }

    companion object
}

/*
 * Sets a toolbar filled or unfilled according to whether the given target has scrolled away from
 * its top. The constructor accepts only the supported target kinds. attach registers a listener
 * and syncs the current state, and detach removes that same listener. Every update, from events or
 * from syncInitialState, ends in setToolbarFilled.
 */
package app.common

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ScrollListenerRegistry
import app.ui.ext.getScrollingViewOffset
import com.google.android.material.appbar.AppBarLayout
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.shared.pdfviewer.PdfDocumentView
import pdf.PdfAnimationTarget

class ToolbarScrollBinder(
    private val toolbarView: ToolbarView,
    private val target: Any,
) {
    companion object {
        // Target without anything to observe; the toolbar stays unfilled.
        val sentinel = Any()
    }

    /**
     * One instance serves every target kind except the app bar, so detach removes the same object
     * attach added.
     */
    private val scrollListener = ScrollListener()
    /**
     * A nonzero offset means the bar is at least partly collapsed: offset -24 fills the toolbar,
     * offset 0 clears it.
     */
    private val appBarListener = AppBarLayout.OnOffsetChangedListener { _, offset ->
        setToolbarFilled(offset != 0)
    }

    init {
        // Fails fast, since attach, detach and syncInitialState would quietly ignore any other
        // target.
        require(
            target is RecyclerView
                    || target is NestedScrollView
                    || target is ScrollListenerRegistry
                    || target is AppBarLayout
                    || target is PdfDocumentView
                    || target is PdfAnimationTarget
                    || target == sentinel
        ) { "Unsupported target." }
    }

    fun attach() {
        when (target) {
            is RecyclerView -> target.addOnScrollListener(scrollListener)
            is NestedScrollView -> target.setOnScrollChangeListener(scrollListener)
            is ScrollListenerRegistry -> target.addListener(scrollListener)
            is AppBarLayout -> target.addOnOffsetChangedListener(appBarListener)
            is PdfDocumentView -> target.setOnScrollListener(scrollListener)
            is PdfAnimationTarget -> target.addListener(scrollListener)
        }
        // Listeners fire only on later scrolls, so without this sync an already scrolled view
        // would keep an unfilled toolbar until the next event.
        syncInitialState()
    }

    fun detach() {
        // The sentinel has no branch here because nothing was registered for it.
        when (target) {
            is RecyclerView -> target.removeOnScrollListener(scrollListener)
            is NestedScrollView -> target.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
            is ScrollListenerRegistry -> target.removeListener(scrollListener)
            is AppBarLayout -> target.removeOnOffsetChangedListener(appBarListener)
            is PdfDocumentView -> target.setOnScrollListener(null)
            is PdfAnimationTarget -> target.removeListener(scrollListener)
        }
    }

    fun syncInitialState() {
        when (target) {
            is RecyclerView -> updateFromView(target)
            is NestedScrollView -> updateFromView(target)
            is ScrollListenerRegistry -> updateFromView(target.view)
            is AppBarLayout -> setToolbarFilled(target.getScrollingViewOffset() != 0)
            is PdfDocumentView -> setToolbarFilled(target.canScrollUp)
            is PdfAnimationTarget -> setToolbarFilled(target.pdfDocumentView.canScrollUp)
            // The match uses equality, and Any compares by identity, so only the companion
            // instance reaches this branch.
            sentinel -> setToolbarFilled(false)
        }
    }

    /**
     * Implements three listener interfaces so a single instance fits each target type; each
     * callback re-reads the position instead of using the deltas.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener(),
        NestedScrollView.OnScrollChangeListener,
        PdfDocumentView.OnScrollListener {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            updateFromView(recyclerView)
        }

        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            updateFromView(v)
        }

        override fun onScrolled(documentView: PdfDocumentView, isInitial: Boolean) {
            setToolbarFilled(documentView.canScrollUp)
        }
    }

    /**
     * True while the content can still move down toward its top, so a view resting at scroll 0
     * clears the toolbar.
     */
    private fun updateFromView(view: View) {
        setToolbarFilled(view.canScrollVertically(-1))
    }

    private fun setToolbarFilled(fill: Boolean) {
        toolbarView.setFilled(fill)
    }
}

package app.ui.ext

import com.google.android.material.appbar.AppBarLayout

/** Work around to disable drag gesture for an AppBarLayout */
class NonDraggableCallback : AppBarLayout.Behavior.DragCallback() {
    /**
     * Always refusing drag blocks the user from dragging the bar itself.
     */
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}

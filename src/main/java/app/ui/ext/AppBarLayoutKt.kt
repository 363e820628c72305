package app.ui.ext

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * Returns 0 when the layout params carry no AppBarLayout.Behavior.
 */
fun AppBarLayout.getScrollingViewOffset(): Int =
    ((layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)?.topAndBottomOffset ?: 0

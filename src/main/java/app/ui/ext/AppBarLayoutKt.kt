package app.ui.ext

import com.google.android.material.appbar.AppBarLayout

/**
 * Returns 0 when the behavior is not a ScrollingViewBehavior.
 */
fun AppBarLayout.getScrollingViewOffset(): Int =
    (behavior as? AppBarLayout.ScrollingViewBehavior)?.topAndBottomOffset ?: 0

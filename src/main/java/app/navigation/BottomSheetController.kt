package app.navigation

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

interface BottomSheetController {

    /**
     * show content in BottomSheet
     * @param navigation navigation section
     */
    fun showContent(navigation: (SheetNavigation.() -> Unit))

    /**
     * set title of BottomSheet
     */
    fun setTitle(@StringRes titleResId: Int)

    /**
     * close bottom sheet
     */
    fun close()

    /**
     * set button action
     * @param navigation navigation section
     */
    fun setButtonAction(navigation: (SheetNavigation.() -> Unit)?)


    /**
     * Builder handed to showContent and setButtonAction; each call returns the same instance so
     * steps can be chained in order.
     */
    interface SheetNavigation {

        // Replaces whatever fragment the sheet currently shows rather than stacking a new one.
        fun addFragment(fragment: Fragment): SheetNavigation

        fun expand(): SheetNavigation

        fun collapse(): SheetNavigation
    }
}

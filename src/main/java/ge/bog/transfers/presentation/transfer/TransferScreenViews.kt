/*
 * Lists the views a transfer screen must expose so BaseTransferFragment can drive the skeleton
 * loader, error page, account picker, submit button, template buttons, keyboard hiding and toolbar
 * scrolling without knowing the layout.
 */
package ge.bog.transfers.presentation.transfer

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import ge.bog.designsystem.components.accountpicker.AccountPickerView
import ge.bog.designsystem.components.buttonlist.ButtonListView
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import ge.bog.shared.ui.widget.SkeletonLoaderView

interface TransferScreenViews {
    val pageDescription: PageDescriptionView
    val fixedButton: FixedButtonView
    val accountPicker: AccountPickerView
    val detailsView: View
    val bodyContainer: FrameLayout
    val buttonList: ButtonListView
    val skeletonLoader: SkeletonLoaderView
    val scrollView: NestedScrollView
}

/*
 * Takes the dialog from the base fragment and, each time it is shown, opens its bottom sheet fully
 * expanded.
 */
package ui.view

import android.os.Bundle
import app.ui.actionsheet.BaseActionSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

abstract class SheetDialogFragment : BaseActionSheetFragment() {

    var skipCollapsed = true
        protected set

    final override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        // Any dialog other than a BottomSheetDialog makes creation fail with
        // IllegalArgumentException.
        val sheetDialog = this as? BottomSheetDialog ?: throw IllegalArgumentException("Invalid dialog type")

        sheetDialog.setOnShowListener {
            val dialog = it as? BottomSheetDialog ?: throw IllegalArgumentException("Invalid dialog type")
            val behavior = dialog.behavior

            with(behavior) {
                // The expand step runs with skipCollapsed forced to true, and the subclass's value
                // (true unless changed) is applied only after it.
                setSkipCollapsed(true)
                setState(BottomSheetBehavior.STATE_EXPANDED)
                setSkipCollapsed(this@SheetDialogFragment.skipCollapsed)
            }

        }
    }

}

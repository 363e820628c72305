/*
 * Shows the rating bottom sheet for the given version without a tag. It then registers the
 * optional listener through FragmentDismissHelper.runOnDismiss so the listener runs when that
 * sheet is dismissed.
 */
package app.feedback2

import androidx.fragment.app.FragmentActivity
import app.common.Action
import app.common.FragmentDismissHelper

class RatingDialogPrompt(private val activity: FragmentActivity,
                         private val versionName: String) : FeedbackDisplay {


    override fun show(listener: Action?) {
        val dialogFragment = RatingBottomSheet.newInstance(versionName)
        dialogFragment.show(activity.supportFragmentManager, null)
        FragmentDismissHelper.runOnDismiss(activity.supportFragmentManager, dialogFragment) { listener?.execute() }
    }
}

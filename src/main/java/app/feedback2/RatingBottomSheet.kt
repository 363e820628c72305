/*
 * Hosts the rating flow in a bottom sheet. It is created through newInstance so that the
 * versionName argument read by the child feedback fragment is present. Once the view exists, the
 * host defaults show the feedback form, and a chosen rating switches the sheet to the store
 * redirect step. The dialog must be a BottomSheetDialog. When shown, it opens fully expanded,
 * skips the collapsed state and stays hideable.
 */
package app.feedback2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.navigation.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class RatingBottomSheet: BottomSheetFragment() , RatingNavigationHost {


    companion object FACTORY {
        @JvmStatic
        fun newInstance(versionName: String): RatingBottomSheet {
            val args = Bundle()
            args.putString("versionName", versionName)

            val fragment = RatingBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        // Any dialog other than a BottomSheetDialog throws IllegalArgumentException.
        val bottomSheetDialog = dialogInterface as? BottomSheetDialog ?: throw IllegalArgumentException("Invalid dialog type")
        val behavior = bottomSheetDialog.behavior

        with(behavior) {
            setSkipCollapsed(true)
            setState(BottomSheetBehavior.STATE_EXPANDED)
            setHideable(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
    }

    fun setupBottomSheet() {
        RatingNavigationHost.RatingNavigationHostDefaults.applyDefaults(this)
    }

    override fun onRatingSelected(rating: Int) {
        RatingNavigationHost.RatingNavigationHostDefaults.navigateToFeedback(this, rating)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The behavior is configured in the show listener, so the settings apply each time the
        // dialog appears.
        return (super.onCreateDialog(savedInstanceState)
                as? BottomSheetDialog)?.also { dialog ->
            dialog.setOnShowListener { this.configureBottomSheet(it) }
        } ?: throw IllegalArgumentException("Invalid dialog type")
    }

}

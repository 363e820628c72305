/*
 * Lets a fragment reach the toolbar and fragment-adding of its host activity; fromActivity returns
 * null when the activity does not implement it.
 */
package ge.bog.transfers.presentation.transfer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ge.bog.designsystem.components.toolbar.ToolbarView

interface ToolbarHost {
    val toolbar: ToolbarView
    fun addFragment(fragment: Fragment, addToBackStack: Boolean)

    companion object {
        fun fromActivity(activity: FragmentActivity?): ToolbarHost? = activity as? ToolbarHost
    }
}

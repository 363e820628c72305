/*
 * Contract for objects that must be given a FragmentActivity to work with.
 */
package ui.navigation

import androidx.fragment.app.FragmentActivity

interface ActivityHost {
    fun bindActivity(activity: FragmentActivity)
}

/*
 * Reads a boolean intent extra, returning the default when the intent or extra is absent.
 */
package app.flags

import androidx.fragment.app.FragmentActivity

object ReturnToListFlag {
    fun readReturnToListFlag(fragmentActivity: FragmentActivity, default: Boolean = true): Boolean =
        fragmentActivity.intent?.getBooleanExtra("return_to_applications_list", default) ?: default
}

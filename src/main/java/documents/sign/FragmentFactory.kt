package documents.sign

import androidx.fragment.app.Fragment

/**
 * Interface for creating fragments based on permission.
 */
fun interface FragmentFactory {
    /**
     * Creates a fragment with the given permission.
     *
     * @param hasPermission Indicates if the user has permission
     * @return the created fragment
     */
    fun createFragment(hasPermission: Boolean): Fragment
}

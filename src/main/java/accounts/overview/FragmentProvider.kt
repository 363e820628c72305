/*
 * Supplies a Fragment for a host to display.
 */
package accounts.overview

import androidx.fragment.app.Fragment

interface FragmentProvider {

    fun getFragment(): Fragment
}

/*
 * Single-method contract that builds a fragment from permission and title flags.
 */
package ge.bog.merchants.presentation

import androidx.fragment.app.Fragment

fun interface FragmentFactory {
    fun createFragment(hasPermission: Boolean, hasTitle: Boolean): Fragment
}

/*
 * Single-method callback that receives a FragmentManager; as a fun interface it accepts a lambda.
 */
package jx

import androidx.fragment.app.FragmentManager

fun interface FragmentAttachListener {
    fun onFragmentAttached(fragmentManager: FragmentManager)
}

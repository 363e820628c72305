/*
 * Runs a callback after a given dialog fragment is destroyed. It registers a one-shot lifecycle
 * callback on the fragment manager, which matches the fragment by identity and unregisters itself
 * before calling back.
 */
package app.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentDismissHelper {

  fun runOnDismiss(
    fragmentManager: FragmentManager,
    fragment: DialogFragment,
    onDismiss: () -> Unit
  ) {
    // Passing false watches only fragments held directly by this manager, not nested child
    // fragments.
    fragmentManager.registerFragmentLifecycleCallbacks(DismissCallback(fragment, onDismiss), false)
  }

  // Runs onDismiss once for the watched fragment, then unregisters itself.
  private class DismissCallback(
    private val fragment: DialogFragment,
    private val onDismiss: () -> Unit
  ) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
      if (f === fragment) {
        fm.unregisterFragmentLifecycleCallbacks(this)
        onDismiss()
      }
    }
  }
}

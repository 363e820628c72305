package app.ui.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Dismisses the currently visible software keyboard
 * tied to the dialog's root view.
 *
 * Safe to call even if the dialog view is not initialized.
 */
fun DialogFragment.dismissKeyboard() {
    dialog?.window?.decorView?.rootView?.let {
        it.clearFocus()

        hideKeyboard(requireContext(), it.windowToken)
    }
}

inline fun <reified T : DialogFragment> T.showDialogDismissingExisting(
    fragmentManager: FragmentManager,
    tag: String? = null,
    dismissIfPresent: Boolean = false,
) {
    // Only matches of the same runtime class are dismissed, so subclasses of T with another class
    // are left alone.
    if (dismissIfPresent) {
        try {
            val clazz = this::class.java

            if (tag != null) {
                val fragment = fragmentManager.findFragmentByTag(tag)

                if (fragment is T && clazz.isInstance(fragment)) {
                    (fragment as DialogFragment).dismiss()
                }
            } else {
                // Without a tag, every attached fragment of this class is dismissed.
                fragmentManager.fragments
                    .filterIsInstance(clazz)
                    .forEach { it as DialogFragment; it.dismiss() }
            }
        } catch (_: Exception) {
            // Ignored: the dialog is still shown below.
        } finally {
            // Runs even when lookup or dismissal throws, so the dialog is always shown when
            // dismissal was requested.
            show(fragmentManager, tag)
        }
    } else {
        show(fragmentManager, tag)
    }
}

/**
 * Shows this dialog only when the given [FragmentManager]'s state has not
 * already been saved.
 */
fun DialogFragment.showDialogSafely(
    manager: FragmentManager,
    tag: String?,
) {
    // Skipping the call avoids the state loss exception show() raises after onSaveInstanceState.
    if (!manager.isStateSaved) {
        show(manager, tag)
    }
}

inline fun <reified T : DialogFragment> T.showDialogIfAbsent(
    fragmentManager: FragmentManager,
    tag: String? = null,
) {
    try {
        val clazz = this::class.java

        if (tag != null) {
            val fragment = fragmentManager.findFragmentByTag(tag)

            // Both checks are needed: the reified type and this instance's exact runtime class.
            if (fragment !is T || !clazz.isInstance(fragment)) {
                // Only show the dialog if the fragment found with the tag is
                // not an instance of T.
                show(fragmentManager, tag)
            }
        } else {
            // Without a tag, any attached fragment of this class counts as already present.
            if (fragmentManager.fragments.filterIsInstance(clazz).isEmpty()) {
                show(fragmentManager, tag)
            }
        }
    } catch (_: Exception) {
        // Lookup failed; show the dialog anyway.
        show(fragmentManager, tag)
    }
}

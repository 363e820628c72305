/*
 * Gives a Fragment host and an Activity host one API for fragment transactions, lifecycles, result
 * launchers and user messages. FragmentTarget maps fragment transactions to the child fragment
 * manager and uses the fragment's view lifecycle. It shows messages through the hosting activity,
 * and its requireActivity and requireContext calls throw while the fragment is detached.
 * ActivityIntroHost maps everything directly onto the activity, which has no separate view
 * lifecycle.
 */
package app.common

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import ge.bog.shared.ErrorCarrier
import xl.showAlert
import xl.showMessage
import app.ui.ext.showErrorMessageDialog

/**
 * Wraps either a Fragment or an Activity so callers can work with the same API under both hosts.
 */
sealed class IntroHost {
    /** FragmentManager used for transactions. */
    abstract val fragmentManager: FragmentManager

    /** Lifecycle owner for the host fragment or activity. */
    abstract val lifecycleOwner: LifecycleOwner

    /** The fragment's view lifecycle owner; for an activity, the host lifecycle owner. */
    abstract val viewLifecycleOwner: LifecycleOwner

    /** Whether the host is finishing or removed. */
    abstract val isFinishing: Boolean

    /**
     * Both hosts use registerForActivityResult, which must be called before the host reaches
     * STARTED, or AndroidX throws IllegalStateException.
     */
    abstract fun <I, O> registerResultLauncher(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I>

    abstract val hostActivity: FragmentActivity

    abstract val context: Context

    abstract fun showError(errorResult: ErrorCarrier?, errorMsg: String?)

    abstract fun showMessage(message: String)

    abstract fun showAlert(message: String)

    class FragmentTarget(
        val fragment: Fragment
    ) : IntroHost() {
        // Fragments added here are nested inside this fragment rather than the activity, so they
        // are removed together with it.
        override val fragmentManager: FragmentManager
            get() = fragment.childFragmentManager

        override val lifecycleOwner: LifecycleOwner
            get() = fragment

        // Throws IllegalStateException when the fragment has no view, that is, before onCreateView
        // or after onDestroyView.
        override val viewLifecycleOwner: LifecycleOwner
            get() = fragment.viewLifecycleOwner

        // Reports whether this fragment is being removed, not whether the activity itself is
        // finishing.
        override val isFinishing: Boolean
            get() = fragment.isRemoving

        override fun <I, O> registerResultLauncher(
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>
        ): ActivityResultLauncher<I> =
            fragment.registerForActivityResult(contract, callback)

        override val hostActivity: FragmentActivity
            get() = fragment.requireActivity()

        override val context: Context
            get() = fragment.requireContext()

        // Errors, messages and alerts are shown on the fragment's activity, so every one of them
        // needs the fragment to be attached.
        override fun showError(errorResult: ErrorCarrier?, errorMsg: String?) {
            fragment.requireActivity().showErrorMessageDialog(
                errorResult = errorResult,
                errorMsg = errorMsg
            )
        }

        override fun showMessage(message: String) {
            fragment.requireActivity().showMessage(message)
        }

        override fun showAlert(message: String) {
            fragment.requireActivity().showAlert(message = message)
        }

    }

    class ActivityIntroHost(
        val activity: FragmentActivity
    ) : IntroHost() {
        override val fragmentManager: FragmentManager
            get() = activity.supportFragmentManager

        override val lifecycleOwner: LifecycleOwner
            get() = activity

        /**
         * An activity has no separate view lifecycle, so observers tied to the view live as long
         * as the activity.
         */
        override val viewLifecycleOwner: LifecycleOwner
            get() = lifecycleOwner

        override val isFinishing: Boolean
            get() = activity.isFinishing

        override fun <I, O> registerResultLauncher(
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>
        ): ActivityResultLauncher<I> =
            activity.registerForActivityResult(contract, callback)

        override val hostActivity: FragmentActivity
            get() = activity

        override val context: Context
            get() = activity

        override fun showError(errorResult: ErrorCarrier?, errorMsg: String?) {
            activity.showErrorMessageDialog(
                errorResult = errorResult,
                errorMsg = errorMsg,
            )
        }

        override fun showMessage(message: String) {
            activity.showMessage(message)
        }

        override fun showAlert(message: String) {
            activity.showAlert(message = message)
        }
    }

}

/*
 * Shows a dialog with a Google Pay button and a dismiss button, and reports a Google Pay tap to
 * the host through the fragment result API instead of a direct callback. The binding is inflated
 * in onCreateDialog, and onCreateView returns that same root, so onCreateDialog must run first. A
 * tap dismisses the dialog and posts an empty result under a private key. The companion's show
 * registers a listener for that key, which turns the result into an OnGooglePayClickListener call.
 */
package app.wallet.provisioning

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import databinding.GooglePayDialogBinding
import kotlin.jvm.JvmStatic

class GooglePayDialog : DialogFragment() {

    private lateinit var binding: GooglePayDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return with(AlertDialog.Builder(requireContext())) {
            binding = GooglePayDialogBinding.inflate(LayoutInflater.from(requireContext()))
            setView(binding.root)
            create()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the inflated layout's own drawing is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dismissButton.setOnClickListener { dismiss() }
        binding.googlePayButton.setOnClickListener {
            dismiss()
            // The bundle carries no data; only the key matters, which is why the listener's
            // onClick takes no arguments.
            setFragmentResult(REQUEST_KEY_GOOGLE_PAY_DIALOG, Bundle())
        }
    }

    /**
     * Declared as a fun interface so Kotlin callers can pass a lambda to show.
     */
    fun interface OnGooglePayClickListener {

        fun onClick()
    }

    companion object {

        private const val REQUEST_KEY_GOOGLE_PAY_DIALOG = "google_pay_dialog"

        @JvmStatic
        fun newInstance(): GooglePayDialog {
            return GooglePayDialog()
        }

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onGooglePayClicked: OnGooglePayClickListener
        ) {
            // Only registers the listener. Results for this key are delivered while lifecycleOwner
            // is at least started, and a later registration for the same key replaces this one.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY_GOOGLE_PAY_DIALOG,
                lifecycleOwner,
                onFragmentResult(onGooglePayClicked)
            )
        }

        private fun onFragmentResult(onGooglePayClicked: OnGooglePayClickListener) =
            FragmentResultListener { pRequestKey, _ ->
                if (pRequestKey == REQUEST_KEY_GOOGLE_PAY_DIALOG) {
                    onGooglePayClicked.onClick()
                }
            }
    }
}

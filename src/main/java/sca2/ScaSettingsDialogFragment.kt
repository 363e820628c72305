/*
 * Shows a dialog that cannot be cancelled and asks whether to turn SCA on for a transfer type,
 * then sends the answer back through the fragment result API. Callers build it with newInstance,
 * which stores the dialog info in arguments, and register observeSettingsResult on the fragment
 * manager. A Yes or No tap logs an analytics event, dismisses the dialog and posts a
 * ScaSettingsResult under a shared request key. The listener unpacks that result and calls
 * onScaEnabled or onScaDisabled on the callback. A separate helper builds a plain confirmation
 * dialog with one button.
 */
package sca2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import dialogs.ConfirmationDialog
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import resources.ScaStrings
import signing.ScaSettingsDialogInfo
import signing.TransferType
import viewbinding.LayerBinding

class ScaSettingsDialogFragment : Hilt_ScaSettingsDialogFragment() {

    /**
     * This is set in onCreateDialog, which DialogFragment calls before onCreateView, so
     * onCreateView can return its root.
     */
    private lateinit var binding: LayerBinding

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * This is read lazily, first in onViewCreated. It throws when the arguments are missing or
     * hold no info, for example when newInstance got null.
     */
    private val dialogInfo by lazy {
        arguments?.getParcelable<ScaSettingsDialogInfo>(DIALOG_INFO)
            ?: throw IllegalArgumentException("showTrustDialog == null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = getDialog()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and taps outside do not close the dialog, so only the two buttons end it.
        setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descriptionView.text = dialogInfo.description
        // The primary button answers No and the secondary button answers Yes.
        binding.button.setOnClickListener { onNoClicked(it) }
        binding.secondaryButton.setOnClickListener { onYesClicked(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        binding = LayerBinding.inflate(LayoutInflater.from(requireContext()))
        builder.setView(binding.root)
        return builder.create()
    }

    private fun onNoClicked(view: View) {
        analyticsHelper.logUiEvent(
            event = FEATURE,
            action = LABEL_TRANSFER_ONE_TIME_PASSWORD_POPUP_NO,
        )
        dismiss()
        // requireNotNull throws here if the dialog info has no document type, and then no result
        // is posted.
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_KEY to ScaSettingsResult(
                    isScaEnabled = false,
                    documentType = requireNotNull(dialogInfo.documentType)
                )
            )
        )
    }

    private fun onYesClicked(view: View) {
        analyticsHelper.logUiEvent(
            event = FEATURE,
            action = LABEL_TRANSFER_ONE_TIME_PASSWORD_POPUP_YES,
        )
        dismiss()
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(
                RESULT_KEY to ScaSettingsResult(
                    isScaEnabled = true,
                    documentType = requireNotNull(dialogInfo.documentType)
                )
            )
        )
    }

    /**
     * Receiver of the parsed answer. On this dialog's path, otpRequired and askAgain are always
     * passed as false.
     */
    interface ScaSettingsDialogCallback {

        fun onScaEnabled(otpRequired: Boolean, askAgain: Boolean, documentType: TransferType)

        fun onScaDisabled(askAgain: Boolean, documentType: TransferType)
    }

    /**
     * This type is private, so only this class writes it into the result bundle and reads it back.
     */
    @Parcelize
    private data class ScaSettingsResult(
        val isScaEnabled: Boolean,
        val documentType: TransferType
    ) : Parcelable

    companion object {

        private const val DIALOG_INFO = "dialog_info"
        private const val REQUEST_KEY = "sca_settings_result"
        private const val RESULT_KEY = "sca_settings_result_key"

        @JvmStatic
        fun newInstance(scaSettingsDialogInfo: ScaSettingsDialogInfo?): ScaSettingsDialogFragment {
            val fragment = ScaSettingsDialogFragment()
            val args = Bundle()
            // A null info is accepted here but causes a failure when dialogInfo is first read.
            args.putParcelable(DIALOG_INFO, scaSettingsDialogInfo)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun observeSettingsResult(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            scaSettingsDialogCallback: ScaSettingsDialogCallback,
        ) {
            // The fragment result API delivers results only while lifecycleOwner is at least
            // STARTED. A new listener for the same key replaces the old one.
            fragmentManager.setFragmentResultListener(
                REQUEST_KEY,
                lifecycleOwner,
            ) { requestKey: String, result: Bundle ->
                onSettingsResult(
                    scaSettingsDialogCallback,
                    requestKey,
                    result,
                )
            }
        }

        private fun onSettingsResult(
            callback: ScaSettingsDialogCallback,
            pRequestKey: String,
            result: Bundle
        ) {
            // This guard is kept even though the listener is registered only for REQUEST_KEY.
            if (pRequestKey == REQUEST_KEY) {
                // Throws if the bundle has no result or holds a value of another type.
                val scaSettingsResult: ScaSettingsResult =
                    requireNotNull(result.getParcelable<Parcelable>(RESULT_KEY) as? ScaSettingsResult)
                if (scaSettingsResult.isScaEnabled) {
                    callback.onScaEnabled(
                        otpRequired = false,
                        askAgain = false,
                        documentType = scaSettingsResult.documentType,
                    )
                } else {
                    callback.onScaDisabled(
                        askAgain = false,
                        documentType = scaSettingsResult.documentType,
                    )
                }
            }
        }

        /**
         * Builds a single-button dialog that cannot be cancelled and that dismisses itself when
         * its positive button is tapped. The caller still has to show it.
         */
        fun createSingleButtonDialog(context: Context): ConfirmationDialog {
            val displayCreds = ConfirmationDialog()
            displayCreds.isCancelable = false
            displayCreds.setDialogType(ConfirmationDialog.DialogType.TITLE_SINGLE_BUTTON)
            displayCreds.setTitle(context.getString(ScaStrings.title))
            displayCreds.setMessage(context.getString(ScaStrings.description))
            displayCreds.setPositiveButtonText(context.getString(ScaStrings.buttonText))
            displayCreds.setOnPositiveButtonClick { _ -> displayCreds.dismiss() }
            return displayCreds
        }

        /**
         * This is the event name, and the two labels below it are the action names sent to
         * analytics.
         */
        private const val FEATURE: String = "transfer_without_otp"
        private const val LABEL_TRANSFER_ONE_TIME_PASSWORD_POPUP_YES: String = "click_on_yes_in_pop_up_form"
        private const val LABEL_TRANSFER_ONE_TIME_PASSWORD_POPUP_NO: String = "click_on_no_in_pop_up_form"
    }
}

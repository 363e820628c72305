/*
 * Collects a passcode in an action sheet. Each keyboard press updates both the dot display and the
 * view model's passcode string. The view model's passcodeResult then drives the error, loading and
 * success states. A retry flag, flipped on each loading result, picks the first-entry or repeat
 * title. On dismissal the listener receives the success flag and the current passcode string.
 */
package app.confirm

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding3.PasscodeKeyboardBinding
import app.res.ids.StringRes
import app.setup.ui.PasscodeViewModel
import app.ui.actionsheet.BaseActionSheetFragment
import app.viewmodel.compat.getViewModel
import app.viewmodel.owner.OwnerProvider
import ge.bog.designsystem.components.passcode.PasscodeView.PasscodeState
import ge.bog.sso_client.models.Result2

class PasscodeDialogFragment : BaseActionSheetFragment() {

    /**
     * Created on first access without locking, so it is meant to be touched from the main thread
     * only; its first access comes from onViewCreated.
     */
    private val viewModel: PasscodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, null, { OwnerProvider.of(this, this) }, PasscodeViewModel::class, null)
    }

    private var _binding: PasscodeKeyboardBinding? = null
    /**
     * Throws if read before inflateContent or after onDestroyView, because those two calls set and
     * clear the backing field.
     */
    private val binding get() = _binding!!

    private var resultListener: PasscodeResultListener? = null
    /**
     * Set to true only on a Success result and handed to the listener on dismiss; it stays false
     * in every other case.
     */
    private var passcodeCreated = false

    /*
        -----------------
        Initialization
        -----------------
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = PasscodeKeyboardBinding.inflate(inflater, container, true)
        setTitle(getResources().getString(StringRes.passcode_title))
    }

    /*
        ---------
        Events
        ---------
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.keyboard.setAdditionalButtonClickedListener { }

        binding.keyboard.setBackSpaceClickedListener {
            binding.passcode.removeDigit()
            // dropLast on an empty string returns an empty string, so pressing backspace with no
            // digits leaves the passcode empty.
            viewModel.passcode = viewModel.passcode.dropLast(1)
        }

        binding.keyboard.setNumbersClickedListener { passcodeChar ->
            binding.passcode.addDigit()
            // The display and the string are updated together so the count of dots matches the
            // passcode length.
            viewModel.passcode += passcodeChar
        }

        // Shared by the result observer and the state listener below. Each Loading result toggles
        // it: the first sets it to true, resets the display and re-enables the keyboard; the
        // second sets it to false and leaves the keyboard disabled; and so on.
        var retryPasscode = false

        viewModel.passcodeResult.observe(this, { passcodeUiState ->
            if (passcodeUiState is Result2.Error) {
                binding.passcode.showError()
            } else if (passcodeUiState is Result2.Success) {
                binding.passcode.showSuccess()
                passcodeCreated = true
                // Waits 1000 ms so the success state is visible before the base class's close
                // action runs.
                Handler().postDelayed(Runnable { onClosePressed() }, 1000)
            } else if (passcodeUiState == Result2.Loading) {
                binding.passcode.showLoading()
                binding.keyboard.setEnabled(false)
                retryPasscode = !retryPasscode
                if (retryPasscode) {
                    binding.passcode.reset()
                    binding.keyboard.setEnabled(true)
                }
            }
        })

        binding.passcode.setStateChangedListener { state: PasscodeState ->
            if (state === PasscodeState.NORMAL) {
                // When the display is back to normal, a false retryPasscode shows the first title
                // and a true one shows the repeat title.
                binding.passcode.setTitle(
                    getResources().getString(if (!retryPasscode) StringRes.passcode_title else StringRes.passcode_repeat_title)
                )
                binding.keyboard.setEnabled(true)
            }
        }
    }

    /*
        -------------
        Interfaces
        -------------
     */
    fun setResultListener(listener: PasscodeResultListener?) {
        resultListener = listener
    }

    interface PasscodeResultListener {

        /**
         * Called when passcode dialog is dismissed; [passcode] is the entered passcode
         */
        fun onPasscodeResult(isCreated: Boolean, passcode: String)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including those without success. In that case isCreated is
        // false and the passcode is whatever had been typed so far.
        resultListener?.onPasscodeResult(passcodeCreated, viewModel.passcode)
    }

    /*
        ---------------
        Inner classes
        ---------------
     */
    companion object Factory {

        /**
         * Static for Java callers; the listener is not passed here and must be set through
         * setResultListener.
         */
        @JvmStatic
        fun newInstance(): PasscodeDialogFragment = PasscodeDialogFragment()
    }
}

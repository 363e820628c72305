/*
 * Runs the quick sign-in screen: each digit or backspace on the keyboard updates the typed
 * passcode, shows or removes a dot and sends the whole current code to the login view model. The
 * view model reports passcode and biometric results through two observables, which drive one
 * method that shows loading, success or error. When biometrics are enabled the system prompt opens
 * on first creation and again from the keyboard's extra key, and a successful match calls the
 * biometric login. Both arguments come from newInstance, and the view model is shared with the
 * host activity and built from the auth extras.
 */
package app.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.auth.login.LoginViewModel
import app.binding3.PasscodeKeyboardBinding2
import app.res.ids.AuthScreenConfig.AuthRequest.Builder.AuthExtras
import ge.bog.businessbank.R
import ge.bog.sso_client.models.Result2
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * The quick sign-in step: the four-digit passcode set up on this device, or, where it is set up
 * too, the fingerprint or face. "Sign in with password" leaves for the scheme without them.
 */
class BiometricFragment : Fragment() {

    private lateinit var binding: PasscodeKeyboardBinding2

    /**
     * Read on first use, which happens when the view model is first created; missing arguments or
     * extras throw IllegalArgumentException with that message.
     */
    private val authExtras: AuthExtras by lazy {
        requireNotNull(arguments?.getParcelable<AuthExtras>(ARG_AUTH_EXTRAS)) { "Can't get auth extras" }
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments, so newInstance is the way in.
     */
    private val isBiometricEnabled: Boolean by lazy { requireArguments().getBoolean(ARG_BIOMETRIC_ENABLED) }

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so the auth extras only
     * matter the first time it is created there.
     */
    private val viewModel: LoginViewModel by sharedViewModel { parametersOf(authExtras) }

    /**
     * The digits typed so far, kept in the fragment and not in saved state, so it starts empty
     * whenever the fragment is recreated.
     */
    private var passCode = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasscodeKeyboardBinding2.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.passcode.setTitle(getString(R.string.sso_passcode_title))
        binding.button.setButtonText(getString(R.string.sso_use_password))
        binding.button.setOnClickListener { viewModel.getAuthFlow().authElementHandler.proceedToNext() }

        // Digits beyond four are ignored: after 1, 2 and 3, a 4 makes "1234" and sends it, and a
        // fifth key press changes nothing.
        binding.keyboard.setNumbersClickedListener { digit ->
            if (passCode.length < PASSCODE_LENGTH) {
                binding.passcode.addDigit()
                passCode += digit
                viewModel.onPassCodeInput(passCode)
            }
        }
        // Backspace on an empty code does nothing; otherwise the last digit goes and the shortened
        // code, even "", is sent again.
        binding.keyboard.setBackSpaceClickedListener {
            if (passCode.isNotEmpty()) {
                binding.passcode.removeDigit()
                passCode = passCode.dropLast(1)
                viewModel.onPassCodeInput(passCode)
            }
        }
        // The keyboard's extra key asks for the fingerprint or face again.
        binding.keyboard.setAdditionalButtonClickedListener {
            if (isBiometricEnabled) showBiometricPrompt()
        }

        // Both login routes end in the same result shape, so one handler renders them.
        viewModel.getPassCodeState().observe(viewLifecycleOwner) { showResult(it) }
        viewModel.getBiometricState().observe(viewLifecycleOwner) { showResult(it) }

        // A null user info leaves the bottom text empty and the icon unchanged; the button still
        // logs out locally.
        viewModel.getUserInfoState().observe(viewLifecycleOwner) {
            with(binding.buttonList) {
                setBottomText(it?.username ?: "")
                it?.avatarUrl?.let { url -> setIcon(url) }
                setButtonText(getString(R.string.sso_change_user))
                setOnButtonClicked { viewModel.logoutLocally() }
            }
        }

        // The null check opens the prompt only on first creation, not when the fragment is rebuilt
        // after a configuration change.
        if (isBiometricEnabled && savedInstanceState == null) showBiometricPrompt()
    }

    private fun showResult(result: Result2<Unit>) {
        when (result) {
            is Result2.Loading -> {
                binding.passcode.showLoading()
                // The keyboard stays disabled while a request is in flight; only the error branch
                // turns it back on.
                binding.keyboard.isEnabled = false
            }
            is Result2.Success -> binding.passcode.showSuccess()
            is Result2.Error -> {
                // A refused passcode is typed again from the start (the next digit clears the dots).
                binding.passcode.showError()
                binding.keyboard.isEnabled = true
                passCode = ""
            }
        }
    }

    private fun showBiometricPrompt() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.sso_biometric_title))
            .setNegativeButtonText(getString(R.string.sso_biometric_cancel))
            .build()
        // Only success is handled, and it arrives on the main executor passed below, so the view
        // model is called on the main thread.
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                viewModel.loginWithBiometric()
            }
        }
        // Any end of the prompt without success leaves the passcode to be typed.
        BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), callback).authenticate(promptInfo)
    }

    companion object {
        private const val ARG_AUTH_EXTRAS = "auth_extras"
        private const val ARG_BIOMETRIC_ENABLED = "biometric_enabled"
        /**
         * Bounds the digit listener: once the code reaches this length, further digits are
         * dropped.
         */
        private const val PASSCODE_LENGTH = 4

        @JvmStatic
        fun newInstance(isBiometricEnabled: Boolean, authExtras: AuthExtras): BiometricFragment =
            BiometricFragment().apply {
                arguments = bundleOf(
                    ARG_BIOMETRIC_ENABLED to isBiometricEnabled,
                    ARG_AUTH_EXTRAS to authExtras,
                )
            }
    }
}

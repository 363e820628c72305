/*
 * Shows the one-time-password step of login: it sets up a code-entry view from the contacts held
 * by the shared login view model and sends the entered code for verification. OtpParams, put in
 * the arguments by newInstance, decides whether only digipass is offered and supplies the client
 * key. The OTP listener and the resend listener both turn the view's chosen method into a contact
 * through findContact and pass it to viewModel.selectContact. Observers tied to the view lifecycle
 * end the button's loading state, fill the user header and insert codes coming from the
 * coordinator.
 */
package otp.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.auth.login.LoginViewModel
import app.binding3.OtpButtonListBinding
import app.flow.OtpParams
import app.res.ids.LiveStringBinder
import app.res.ids.MibeRixStrings
import app.verification.AuthMethod
import app.verification.Listener
import app.verification.ResendState
import ge.bog.sso_client.models.LoginItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sso.type.UserContactType

class OtpFragment : Fragment() {

    private lateinit var binding: OtpButtonListBinding

    // The view model is shared with the hosting activity.
    private val viewModel by sharedViewModel<LoginViewModel>()

    /**
     * Throws if the fragment was created without arguments under ARG_PARAMS, so it should be built
     * through newInstance.
     */
    private val params by lazy {
        requireNotNull(arguments?.getParcelable<OtpParams>(ARG_PARAMS))
    }

    private val contact by lazy {
        viewModel.findPreferredContact()!!
    }

    private val coordinator: LiveStringBinder by inject()

    private val coordinatorFactory by lazy {
        coordinator.bindFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OtpButtonListBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        binding.otpView.clearFocus()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.otpView) {

            // In digipass-only mode no contacts are shown and no OTP or resend listeners are set.
            if (params.digipassOnly) {
                selectDigipass()
            } else {
                val isEmailAvailable = viewModel.getUserContacts().any { it.type == UserContactType.MAIL }
                val isPhoneAvailable = viewModel.getUserContacts().any { it.type == UserContactType.PHONE }
                when {
                    isPhoneAvailable && !isEmailAvailable -> selectPhone()
                    !isPhoneAvailable && !isEmailAvailable -> selectDigipass()
                }
                setPhoneEnabled(isPhoneAvailable)
                if (isPhoneAvailable) {
                    val phone = viewModel.getUserContacts().first { it.type == UserContactType.PHONE }
                    // A contact with a null value shows as an empty string rather than being
                    // skipped.
                    setPhoneNumber(phone.getValue() ?: "")
                }
                setEmailEnabled(isEmailAvailable)
                if (isEmailAvailable) {
                    val email = viewModel.getUserContacts().first { it.type == UserContactType.MAIL }
                    setEmailAddress(email.getValue() ?: "")
                }

                setOneTimePasswordListener(object : Listener {
                    override fun execute() {
                        // findContact returns null for any method other than PHONE or EMAIL, so
                        // selectContact may receive null.
                        viewModel.selectContact(findContact(getOtpType()))
                    }
                })

                setResendButtonClickListener {
                    viewModel.selectContact(findContact(getOtpType()))
                    restartTimer()
                }
            }
        }

        binding.button.setOnClickListener {
            // Clicks are ignored while the view is in the WAITING resend state.
            if (binding.otpView.otpState == ResendState.WAITING) return@setOnClickListener
            // Codes shorter than four characters are rejected before verification.
            if (binding.otpView.getCodeText().length < 4) {
                binding.otpView.showError()
            } else {
                // The loading state stays on until getStatusResult emits; the observer below
                // clears it on any emission.
                binding.button.setLoading(true)
                viewModel.verifyOtp(binding.otpView.getCodeText(), params.clientKey)
            }
        }

        binding.buttonList.setImage(image = ContextCompat.getDrawable(binding.buttonList.context, MibeRixStrings.buttonListImage))
        viewModel.getStatusResult().observe(viewLifecycleOwner) {
            binding.button.setLoading(false)
        }

        viewModel.getUserInfoState().observe(viewLifecycleOwner) {
            with(binding.buttonList) {
                setBottomText(it?.username ?: "")
                it?.avatarUrl?.let { url -> setIcon(url) }
                setOnButtonClicked {
                    viewModel.logoutLocally()
                }
            }
        }

        // When bindFragment returns null, codes are never filled in automatically; blank values
        // are ignored so they never erase what the user typed.
        coordinatorFactory?.text?.observe(viewLifecycleOwner) {
            if (!it.isNullOrBlank()) {
                binding.otpView.setCodeText(it)
            }
        }
    }

    /**
     * Returns the first contact whose type matches the method, or null when no contact matches.
     */
    private fun findContact(type: AuthMethod?): LoginItem? = when (type) {
        AuthMethod.PHONE -> viewModel.getUserContacts().find { it.type == UserContactType.PHONE }
        AuthMethod.EMAIL -> viewModel.getUserContacts().find { it.type == UserContactType.MAIL }
        else -> null
    }

    companion object {

        const val ARG_PARAMS = "otp_params"

        fun newInstance(params: OtpParams): OtpFragment =
            OtpFragment().apply {
                // The key must match the one read by params, or the lazy lookup will fail.
                arguments = bundleOf(ARG_PARAMS to params)
            }
    }

}

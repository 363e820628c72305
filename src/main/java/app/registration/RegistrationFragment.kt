package app.registration

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.login.LoginViewModel
import app.binding3.InputFormBinding2
import ge.bog.businessbank.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The password step of the sign-in: the user named on the previous step types the password; the
 * shared LoginViewModel signs in and moves the flow on.
 */
class RegistrationFragment : Fragment() {

    private lateinit var binding: InputFormBinding2

    private val viewModel by sharedViewModel<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputFormBinding2.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        binding.input.textInput.clearFocus()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.title.setText(R.string.sso_password_title)
        binding.input.setHint(getString(R.string.sso_password_hint))
        binding.input.textInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.button.setButtonText(getString(R.string.sso_sign_in_button))
        // Forgot password: the flow's recovery step opens the recovery screen (recoveryEvent).
        binding.input.setHasInputButton(true)
        binding.input.setInputButtonText(getString(R.string.sso_forgot_password))
        binding.input.setInputButtonClickListener {
            viewModel.getAuthFlow().passwordRecoveryHandler.startPasswordRecovery()
        }

        binding.button.setOnClickListener {
            // A blank password is not sent.
            if (binding.input.inputText.isNotBlank()) {
                binding.button.setLoading(true)
                viewModel.loginWithPassword(binding.input.inputText)
            }
        }

        // A refused password ends the loading; the host screen shows the error.
        viewModel.getStatusResult().observe(viewLifecycleOwner) { binding.button.setLoading(false) }

        viewModel.getUserInfoState().observe(viewLifecycleOwner) {
            with(binding.buttonList) {
                setBottomText(it?.username ?: "")
                it?.avatarUrl?.let { url -> setIcon(url) }
                setButtonText(getString(R.string.sso_change_user))
                setOnButtonClicked { viewModel.logoutLocally() }
            }
        }
    }
}

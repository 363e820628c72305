/*
 * Shows a username form and hands the entered name and checkbox state to a LoginViewModel shared
 * with the host activity. Pressing submit shows a loading state until the view model's status
 * result emits, which clears it. The submit button stays enabled only while the input is not
 * blank, and this is rechecked on every text change. A separate button opens onboarding and logs
 * an analytics event.
 */
package app.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.EventTracker
import app.auth.login.LoginViewModel
import app.binding3.InputFormBinding
import app.res.ids.OnboardingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignUpFragment : Fragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: InputFormBinding

    private val viewModel by sharedViewModel<LoginViewModel>()
    private val analytics by inject<EventTracker.EventLogger>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InputFormBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        binding.input.textInput.clearFocus()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any status emission, success or not, ends the loading state; observing with
        // viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getStatusResult().observe(viewLifecycleOwner) { binding.submitButton.setLoading(false) }

        binding.submitButton.setOnClickListener {
            binding.submitButton.setLoading(true)
            viewModel.storeUsername(binding.input.inputText, binding.checkbox.isChecked)
        }
        binding.actionButton.setOnClickListener {
            OnboardingNavigator.openOnboarding(requireActivity())
            analytics.logEvent("sign_up", "click_on_sign_up")
        }
        // The checkbox starts checked each time the view is created.
        binding.checkbox.isChecked = true
        binding.label.setOnClickListener { viewModel.resetAuthFlow() }

        binding.input.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateContinueButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Sets the initial enabled state, since the text watcher only fires on later edits.
        updateContinueButton()
    }

    private fun updateContinueButton() {
        binding.submitButton.isEnabled = binding.input.inputText.isNotBlank()
    }

}

/*
 * Collects the last four digits of a debit card in a numeric field and hands them to
 * CardLast4ViewModel. The submit button is enabled only while the input is non-blank and exactly
 * four characters long. The view model's LiveData drives the button's loading state. On a
 * successful operation, the fragment publishes the card and digits as a fragment result under a
 * fixed key and dismisses itself; operation errors show a toast and request errors an error
 * dialog. Callers create it with newInstance, which stores the card the view model factory needs,
 * and receive the outcome through setActivationListener.
 */
package app.cards.activation2

import account.model.DebitCard
import account.model.OperationResult
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.common.Tuple2
import app.common.viewModelFactory
import app.databinding2.InputButtonBinding
import app.ui.ext.dismissKeyboard
import app.ui.ext.showFragmentErrorDialog
import toast.showToast
import app.validation.CompositeValidator
import app.validation.Validator
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.InputValidatorCallback
import javax.inject.Inject

@AndroidEntryPoint
class CardActivationFragment : BaseFragment() {
    /**
     * Built in onViewCreated and cleared in onDestroyView, so it lives only as long as the view.
     */
    private var inputValidator: InputValidatorCallback? = null

    // The view model is created by the injected factory from the card passed in the arguments
    private val viewModel: CardLast4ViewModel by viewModels(factoryProducer = viewModelFactory {
        // Throws if the fragment was not created through newInstance, because the card argument is
        // then missing.
        factory.create(
            requireNotNull(arguments?.getParcelable<DebitCard>(KEY_DEBIT_CARD)) {
                "card == null"
            }
        )
    })

    @set:Inject
    internal lateinit var factory: CardLast4ViewModel.Factory

    private var _binding: InputButtonBinding? = null
    /**
     * Valid only between inflateContent and onDestroyView; reading it outside that window throws.
     */
    private val binding: InputButtonBinding get() = _binding!!

    fun interface ActivationListener {
        fun onCardActivated(card: DebitCard, last4Digit: String)
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        _binding = InputButtonBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.activate_card_title))
        inputValidator = with(binding.input.textInput) {
            inputType = InputType.TYPE_CLASS_NUMBER
            // The length filter caps typing at four characters, while ExactLengthValidator also
            // rejects shorter input, so "123" keeps the button disabled.
            filters = arrayOf(InputFilter.LengthFilter(4))
            InputValidatorCallback.Builder(::onInputValidityChanged)
                .addInput(
                    binding.input,
                    CompositeValidator(
                        listOf(
                            Validator.NotBlankValidator,
                            Validator.ExactLengthValidator(4),
                        )
                    ),
                    initiallyValid = true,
                )
                .build()
        }
        binding.button.setOnClickListener(::onSubmitClicked)
        viewModel.last4DigitLiveData.observe(viewLifecycleOwner, ::onActivationStateChanged)
        // Runs a validation pass right away so onInputValidityChanged sets the button state before
        // the user types anything.
        inputValidator?.validate()
    }

    private fun onInputValidityChanged(allValid: Boolean, valid: Boolean, errorMessage: String?) {
        // Only the aggregate flag matters here; the per-field validity and error message are
        // ignored.
        binding.button.isEnabled = allValid
    }

    private fun onSubmitClicked(view: View) {
        dismissKeyboard()
        viewModel.submitLast4Digit(binding.input.inputText)
    }

    private fun onActivationStateChanged(state: ViewResult<Tuple2<OperationResult, String>>) {
        // Loading shows only for the Loading state; every other state turns it off.
        binding.button.setLoading(state is ViewResult.Loading)
        if (state is ViewResult.Success) {
            val (operation, last4Digit) = state.data
            if (operation is OperationResult.Success) {
                // The result carries the view model's card and the digits echoed back in the
                // state, which setActivationListener reads back under the same keys.
                setFragmentResult(
                    KEY_CARD_ACTIVATION,
                    bundleOf(
                        KEY_DEBIT_CARD to viewModel.debitCard,
                        "last_4_digit" to last4Digit,
                    )
                )
                // Allowing state loss lets the dismissal go ahead even if the result arrives after
                // the fragment's state was saved.
                dismissAllowingStateLoss()
            } else if (operation is OperationResult.Error) {
                // Falls back to the generic failure text when the operation carries no message.
                requireActivity().showToast(
                    message = operation.message
                        ?: getString(R.string.activate_card_failed)
                )
            }
        } else if (state is ViewResult.Error) {
            showFragmentErrorDialog(state)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        inputValidator = null
        _binding = null
    }

    companion object {
        private const val KEY_CARD_ACTIVATION = "activate_card"
        private const val KEY_DEBIT_CARD = "debit_card"

        @JvmStatic
        fun newInstance(debitCard: DebitCard) = CardActivationFragment().apply {
            arguments = bundleOf(KEY_DEBIT_CARD to debitCard)
        }

        @JvmStatic
        fun setActivationListener(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ActivationListener,
        ) {
            // The listener is tied to lifecycleOwner, so it receives results only while that owner
            // is at least started; both extras must be present or requireNotNull throws.
            fragmentManager.setFragmentResultListener(KEY_CARD_ACTIVATION, lifecycleOwner) { requestKey, result ->
                if (requestKey == KEY_CARD_ACTIVATION) {
                    listener.onCardActivated(
                        card = requireNotNull(result.getParcelable(KEY_DEBIT_CARD)) {
                            "card == null"
                        },
                        last4Digit = requireNotNull(result.getString("last_4_digit")) {
                            "last4Digit == null"
                        },
                    )
                }
            }
        }
    }
}

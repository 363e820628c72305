/*
 * Shows a transfer form with an amount field (firstInput) and a comment field (secondInput) on top
 * of AccountPickerFragment, which reads the views this class exposes through its overridden
 * properties. onViewCreated subscribes to three view-model streams tied to the view lifecycle:
 * input validations, category visibility and payment details, where payment details prefill both
 * fields and switch the loader between skeleton and content. Edits in either field call
 * onInputChanged, and the submit button sends the parsed amount and the comment text to
 * viewModel.submitTransfer. The binding is usable only between onCreateView and onDestroyView.
 */
package accountpicker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account2.PaymentField
import app.account2.SelectedAccount
import app.binding2.AccountPickerFixedBinding
import app.common.tuple3
import inputfilter.AmountInputFilter
import app.resources.StringRes
import app.template.TransferDetails
import app.transfer.input.TransferInputViewModel
import ge.bog.shared.ViewResult
import ge.bog.transfers.presentation.transfer.own.DomesticTransferViewModel
import text.format.AmountFormatConfig
import alerts.ErrorDialog
import ui.status.Severity

class DomesticTransferFragment :
    AccountPickerFragment<DomesticTransferViewModel>(DomesticTransferViewModel::class.java) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep destroyed
     * views alive.
     */
    private var binding: AccountPickerFixedBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, so no
     * callback may use it outside that window.
     */
    private val _binding get() = binding!!

    companion object {
        fun newInstance() = DomesticTransferFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container itself.
        binding = AccountPickerFixedBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(_binding) {
            // Observing with viewLifecycleOwner stops these callbacks when the view is destroyed,
            // before binding is nulled.
            viewModel.inputValidations.observe(viewLifecycleOwner) {
                onValidationErrors(this, it)
            }

            viewModel.visibilityLiveData.observe(viewLifecycleOwner) {
                onCategoryVisibilityChanged(it)
            }

            viewModel.getPaymentDetails().observe(viewLifecycleOwner) {
                onDataStateChanged(this, it)
            }

            //click listeners
            submitButton.button.setOnClickListener { onCreateButtonClicked(this, it) }

        }

        with(_binding.firstInput) {
            setFormatter(AmountFormatConfig())
            textInput.filters = arrayOf(AmountInputFilter())
            textInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        /*ignore*/
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        /*ignore*/
                    }

                    // Every amount edit, including the programmatic one from onDataStateChanged,
                    // re-runs validation and updates the amount on the button. Exceptions from
                    // setAmountButtonText are swallowed so that typing never crashes.
                    override fun afterTextChanged(s: Editable?) {
                        onInputChanged()
                        try {
                            setAmountButtonText(rawText)
                        } catch (e: Exception) {
                        }
                    }
                }
            )
        }

        // Unlike the amount field, comment edits only re-run onInputChanged and leave the button
        // text alone.
        with(_binding.secondInput) {
            textInput.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                        /*ignore*/
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        /*ignore*/
                    }

                    override fun afterTextChanged(s: Editable?) {
                        onInputChanged()
                    }
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onCategoryVisibilityChanged(visibility: Int) {
        _binding.buttonList.setVisibility(visibility)
    }

    /**
     * A Success payload must be TransferDetails.Details, or the cast throws. A null amount or
     * recipientName leaves that field as it was. Setting firstInput.inputText fires the amount
     * watcher, so an amount of 25.5 becomes the text "25.5" and also updates validation and the
     * button text.
     */
    private fun onDataStateChanged(binding: AccountPickerFixedBinding, state: ViewResult<Any>) {
        if (state is ViewResult.Success) {
            state.data.let {
                val response = it as TransferDetails.Details
                response.amount?.let { amount -> binding.firstInput.inputText = amount.toString() }
                response.recipientName?.let { name -> binding.secondInput.inputText = name }
                _binding.loader.showContent()
            }
        } else if (state is ViewResult.Error) {
            showLoadError()
        } else if (state == ViewResult.Loading) {
            // Any other state falls through without changing the loader.
            _binding.loader.showSkeleton()
        }
    }

    private fun onCreateButtonClicked(binding: AccountPickerFixedBinding, view: View) {
        with(_binding) {
            // Clears an inline message left by showTransferError, so it does not outlive a new
            // submit attempt.
            secondInput.infoText = null

            viewModel.submitTransfer(
                amount = parseAmount(firstInput.rawText),
                nomination = secondInput.rawText,
            )

            // Logged after submitTransfer is called, whatever that call's outcome, and only for an
            // eligible source account.
            if (viewModel.isSourceAccountEligible()) {
                analyticsHelper.logUiEvent(
                    event = "transfer_to_personal_account",
                    action = "click_on_private_account_create_button",
                )
            }
        }
    }

    /**
     * On each emission the view model is asked for a comment-field validator built from the error
     * text, the hint text and a null third value. It is applied only when non-empty, so an empty
     * result keeps the previous validator.
     */
    private fun onValidationErrors(binding: AccountPickerFixedBinding, state: ViewResult<Any>) = binding.secondInput.run {
            val tip = viewModel.getValidator(
                tuple3(
                    getString(StringRes.comment_validation_error),
                    getString(StringRes.comment_validation_hint),
                    null
                ),
                PaymentField.COMMENT,
            )
            if (!tip.isEmpty()) {
                setValidator(tip, true, true, false)
            }
        }

    /**
     * Error code 119 is shown inline under the comment field and 110 under the amount field. Any
     * other code, or a null one, opens a short dialog, which falls back to the generic text when
     * errorMessage is null.
     */
    override fun showTransferError(errorCode: Int?, errorMessage: String?) {
        when (errorCode) {
            119 -> _binding.secondInput.apply {
                    markInvalid()
                    infoText = errorMessage
                }
            110 ->
                _binding.firstInput.apply {
                    markInvalid()
                    infoText = errorMessage
                }
            else -> ErrorDialog.create(requireActivity()).show(
                errorMessage ?: getString(StringRes.unexpected_error),
                Severity.NEGATIVE,
                ErrorDialog.Duration.Short,
            )
        }
    }

    /**
     * These getters hand the base class the views it manages, and each one needs a live binding.
     */
    override val pageDescription get() = _binding.summary.emptyPage

    override val fixedButton get() = _binding.submitButton

    override val accountPicker get() = _binding.accountPicker

    override val accountPickerView get() = _binding.toAccount

    override val detailsView get() = _binding.divider

    override val bodyContainer get() = _binding.container

    override val buttonList get() = _binding.buttonList

    override val skeletonLoader get() = _binding.loader

    override val scrollView get() = _binding.scrollView

    /**
     * Overwrites the comment with a default chosen by account kind. isPersonal is checked before
     * isDeposit, so an account that is both gets the personal text. A null account leaves the
     * comment unchanged.
     */
    override fun onSelectedAccountBound(account: SelectedAccount?) {
        account?.run {
            _binding.secondInput.inputText =
                if (isPersonal) getString(StringRes.transfer_comment_personal)
                else if (isDeposit) getString(StringRes.transfer_comment_deposit)
                else getString(StringRes.transfer_comment_default)
        }
    }

    /**
     * The amount is only checked for being non-empty here, while the comment must also pass its
     * validator.
     */
    override fun isFormValid(): Boolean {
        return with(_binding) {
            firstInput.rawText.isNotEmpty() && secondInput.rawText.isNotEmpty() && secondInput.isValid()
        }
    }

    /**
     * A null account or a null currency keeps the current suffix.
     */
    override fun onAccountChanged(account: SelectedAccount?) {
        account?.currencyAccountCurrency?.let {
            _binding.firstInput.applyCurrencySuffix(it)
        }
    }

}

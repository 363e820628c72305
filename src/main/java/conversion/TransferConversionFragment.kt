/*
 * Runs a currency conversion form on top of AccountPickerFragment. It takes its views from a view
 * binding that exists only between onCreateView and onDestroyView. Edits to the three amount
 * inputs (amountInput, nameInput, feeInput) pass through AmountTextWatcher into the view model.
 * Values the view model publishes are written back through setAmountText, which detaches the
 * watchers during the write so the update is not read as a new user edit. The watchers are created
 * in onViewCreated, and this must happen before any observer or the submit button can use them.
 */
package conversion

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import app.account2.PaymentField
import app.account2.SelectedAccount
import app.binding2.AccountPickerFormBinding
import accountpicker.AccountPickerFragment
import app.common.tuple3
import app.template.TransferDetails
import ge.bog.designsystem.components.accountpicker.AccountPickerView
import ge.bog.designsystem.components.buttonlist.ButtonListView
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.designsystem.components.input.Input
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import ge.bog.shared.ViewResult
import ge.bog.shared.ui.widget.SkeletonLoaderView
import ge.bog.transfers.presentation.transfer.conversion.TransferConversionViewModel
import inputfilter.AmountInputFilter
import java.math.BigDecimal
import text.format.AmountFormatConfig
import transfers.R
import alerts.ErrorDialog
import ui.status.Severity
import ui.view.TextWatcherBase

class TransferConversionFragment :
    AccountPickerFragment<TransferConversionViewModel>(TransferConversionViewModel::class.java) {
    /**
     * Non-null only between onCreateView and onDestroyView; every overriding getter below uses !!,
     * so reading one outside that window throws.
     */
    private var binding: AccountPickerFormBinding? = null
    override val scrollView: NestedScrollView
        get() = binding!!.scrollView
    override val buttonList: ButtonListView
        get() = binding!!.buttonList
    override val skeletonLoader: SkeletonLoaderView
        get() = binding!!.loader
    override val fixedButton: FixedButtonView
        get() = binding!!.submitButton
    override val bodyContainer: FrameLayout
        get() = binding!!.container
    override val accountPicker: AccountPickerView
        get() = binding!!.fromAccount
    override val accountPickerView: AccountPickerView
        get() = binding!!.toAccount
    override val pageDescription: PageDescriptionView
        get() = binding!!.summary.emptyPage
    override val detailsView: View
        get() = binding!!.divider

    /**
     * Assigned in onViewCreated; calling removeTextWatchers or addTextWatchers before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var amountFromTextWatcher: TextWatcher
    private lateinit var amountToTextWatcher: TextWatcher
    private lateinit var requestedRateTextWatcher: TextWatcher

    /**
     * Paired with addTextWatchers around every programmatic write, so text set from code does not
     * reach afterTextChanged and get pushed back into the view model as if typed.
     */
    private fun removeTextWatchers() {
        binding!!.amountInput.textInput.removeTextChangedListener(amountFromTextWatcher)
        binding!!.nameInput.textInput.removeTextChangedListener(amountToTextWatcher)
        binding!!.feeInput.textInput.removeTextChangedListener(requestedRateTextWatcher)
    }

    private fun addTextWatchers() {
        binding!!.amountInput.textInput.addTextChangedListener(amountFromTextWatcher)
        binding!!.nameInput.textInput.addTextChangedListener(amountToTextWatcher)
        binding!!.feeInput.textInput.addTextChangedListener(requestedRateTextWatcher)
    }

    /**
     * The watchers are off while the text is written, so the onInputChanged call they would have
     * made is made here once instead.
     */
    private fun setAmountText(input: Input, text: String?) {
        removeTextWatchers()
        input.setInputText(text)
        addTextWatchers()

        onInputChanged()
    }

    private fun createTextWatcher(input: Input): TextWatcherBase {
        return AmountTextWatcher(input)
    }

    /**
     * Three specific codes put the message inline on feeInput, amountInput or noteInput. Any other
     * code, including null, shows a short negative ErrorDialog with the message, or a generic
     * string when the message is null.
     */
    override fun showTransferError(errorCode: Int?, errorMessage: String?) {
        if (errorCode == 4) {
            binding!!.feeInput.markInvalid()
            binding!!.feeInput.setInfoText(errorMessage)
        } else if (errorCode == 110) {
            binding!!.amountInput.markInvalid()
            binding!!.amountInput.setInfoText(errorMessage)
        } else if (errorCode == 119) {
            binding!!.noteInput.markInvalid()
            binding!!.noteInput.setInfoText(errorMessage)
        } else {
            ErrorDialog.create(requireActivity())
                .show(
                    errorMessage ?: getString(R.string.unexpected_error),
                    Severity.NEGATIVE,
                    ErrorDialog.Duration.Short
                )
        }
    }

    /**
     * A null account, or one without a currency, leaves the button text unchanged.
     */
    override fun onAccountChanged(selectedAccount: SelectedAccount?) {
        if (selectedAccount != null && selectedAccount.currencyAccountCurrency != null) {
            setAmountButtonText(binding!!.amountInput.rawText)
        }
    }

    /**
     * One instance is attached to each amount input. The input's id decides which view-model
     * setter receives the parsed value.
     */
    private inner class AmountTextWatcher(private val input: Input) : TextWatcherBase() {
        /**
         * Raw text captured in beforeTextChanged, so afterTextChanged can ignore edits that leave
         * the raw text the same.
         */
        private var previousText: String = ""

        override fun afterTextChanged(s: Editable) {
            val text = input.rawText

            // Runs before the duplicate check, so form state is refreshed even for edits that are
            // ignored below.
            onInputChanged()
            if (previousText == text) {
                return
            }

            // Clearing amountInput or nameInput rewrites it with an empty string through
            // setAmountText, with the watchers detached; clearing feeInput does not.
            if (s.length == 0) {
                if (input.id == binding!!.amountInput.id) {
                    setAmountText(binding!!.amountInput, "")
                }
                if (input.id == binding!!.nameInput.id) {
                    setAmountText(binding!!.nameInput, "")
                }
            }

            // Only the source amount drives the amount button text.
            if (input.id == binding!!.amountInput.id) {
                setAmountButtonText(text)
            }

            // Both amount fields go through setAmount, with setAmountFixed true only for
            // nameInput, so the view model knows which side was typed; feeInput goes to
            // setCommission instead.
            if (input.id != binding!!.feeInput.id) {
                viewModel.setAmountFixed(binding!!.nameInput.id == input.id)
                viewModel.setAmount(parseAmount(text))
            } else {
                viewModel.setCommission(parseAmount(text))
            }

            // Called after every edit that passes the duplicate check, not only the first one.
            viewModel.completeInitialLoad()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            previousText = input.rawText
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = AccountPickerFormBinding.inflate(inflater, container, false)

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after destruction; any binding getter used later throws.
        binding = null
    }

    /**
     * Needs amountInput, feeInput and noteInput all non-empty, and noteInput must pass its
     * validator; nameInput is not checked.
     */
    override fun isFormValid(): Boolean =
        (binding!!.amountInput.rawText.length > 0
                && binding!!.feeInput.rawText.length > 0
                && binding!!.noteInput.rawText.length > 0
                && binding!!.noteInput.isValid())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before addTextWatchers and before the observers below, which call
        // setAmountText.
        amountFromTextWatcher = createTextWatcher(
            binding!!.amountInput
        )
        amountToTextWatcher = createTextWatcher(
            binding!!.nameInput
        )
        requestedRateTextWatcher = createTextWatcher(
            binding!!.feeInput
        )
        addTextWatchers()

        val feeInput = binding!!.feeInput
        // On leaving feeInput, a zero value clears the commission; an unparsable or non-zero value
        // leaves it as it is.
        feeInput.textInput.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                val amount =
                    parseAmount(
                        feeInput.inputText
                    )
                // The value is compared ignoring scale, so any zero such as "0.00" clears the
                // commission.
                if (amount?.compareTo(BigDecimal.ZERO) == 0) {
                    viewModel.setCommission(null)
                }
            }
        }

        binding!!.feeInput.setInfoText("")
        val rateFormatConfig = AmountFormatConfig()
        // Read in DecimalFormat notation, this pattern groups thousands and shows one to six
        // fraction digits.
        rateFormatConfig.setPattern("###,##0.0#####")
        binding!!.feeInput.setFormatter(rateFormatConfig)
        binding!!.feeInput.textInput.filters = arrayOf(AmountInputFilter(6))

        binding!!.amountInput.setFormatter(AmountFormatConfig())
        binding!!.amountInput.textInput.filters = arrayOf(AmountInputFilter())
        binding!!.nameInput.setFormatter(AmountFormatConfig())
        binding!!.nameInput.textInput.filters = arrayOf(AmountInputFilter())

        // Set before the note watcher is added, so this default text does not trigger
        // onInputChanged.
        binding!!.noteInput.setInputText(getString(R.string.description_default_text))

        // Note edits only refresh form state; the note reaches the view model only at submit.
        binding!!.noteInput.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                onInputChanged()
            }
        })

        // The suffix is applied with the watchers detached, so a currency change is not taken as
        // an amount edit; a null currency keeps the current suffix.
        viewModel.getCcyFrom().observe(
            getViewLifecycleOwner()
        ) { ccyFrom: String? ->
            removeTextWatchers()

            if (ccyFrom != null) {
                binding!!.amountInput.applyCurrencySuffix(
                    ccyFrom
                )
            }
            addTextWatchers()
        }

        viewModel.getCcyTo().observe(
            getViewLifecycleOwner()
        ) { ccyTo: String? ->
            removeTextWatchers()

            if (ccyTo != null) {
                binding!!.nameInput.applyCurrencySuffix(
                    ccyTo
                )
            }
            addTextWatchers()
        }

        // A null source amount becomes empty text for the button.
        viewModel.getSourceAmount().observe(
            getViewLifecycleOwner()
        ) { amountFrom: String? ->
            setAmountButtonText(amountFrom.orEmpty())
            setAmountText(binding!!.amountInput, amountFrom)
        }

        viewModel.getDestinationAmount().observe(
            getViewLifecycleOwner()
        ) { amountTo: String? ->
            setAmountText(
                binding!!.nameInput,
                amountTo
            )
        }

        // The commission value published by the view model fills feeInput.
        viewModel.getAmountText().observe(
            getViewLifecycleOwner()
        ) { commission: String? ->
            setAmountText(
                binding!!.feeInput,
                commission
            )
        }

        // The rate replaces the info line on feeInput, including the empty text set earlier and
        // any inline error from showTransferError.
        viewModel.getRateText().observe(
            getViewLifecycleOwner()
        ) { rate: String? ->
            binding!!.feeInput.setInfoText(
                getString(R.string.requested_rate_info, rate)
            )
        }

        // The comment validator is rebuilt on every validation update; an empty result leaves the
        // validator already set on noteInput.
        viewModel.inputValidations.observe(
            getViewLifecycleOwner()
        ) { _ ->
            val result = viewModel.getValidator(
                tuple3(
                    getString(R.string.comment_validation_error),
                    getString(R.string.comment_validation_message),
                    null
                ),
                PaymentField.COMMENT
            )
            if (!result.isEmpty()) {
                binding!!.noteInput
                    .setValidator(result, true, true, false)
            }
        }

        viewModel.visibilityLiveData.observe(
            getViewLifecycleOwner()
        ) { visibility ->
            binding!!.buttonList.setVisibility(
                visibility
            )
        }

        viewModel.getPaymentDetailsState().observe(
            viewLifecycleOwner
        ) { paymentDetailsState: ViewResult<TransferDetails.Details>? ->
            if (paymentDetailsState is ViewResult.Success<*>) {
                // The amount is written with the watchers still attached, so it flows through
                // AmountTextWatcher into the view model like a typed value.
                val details =
                    (paymentDetailsState as ViewResult.Success<*>).data as TransferDetails.Details
                val amount = details.amount
                if (amount != null) {
                    binding!!.amountInput
                        .setInputText(amount.toString())
                }
                val comment = details.comment
                if (comment != null) {
                    binding!!.noteInput
                        .setInputText(comment)
                }
                binding!!.loader.showContent()
            } else if (paymentDetailsState is ViewResult.Error) {
                // Loading is matched by equality, so it is treated as a single shared value.
                showLoadError()
            } else if (paymentDetailsState == ViewResult.Loading) {
                binding!!.loader.showSkeleton()
            }
        }

        // Clears inline messages on amount and note but not on fee, whose info line shows the
        // rate, then submits parsed amount, fee, note and destination amount in that order.
        binding!!.submitButton.button.setOnClickListener { view: View? ->
            binding!!.amountInput.setInfoText(null)
            binding!!.noteInput.setInfoText(null)
            viewModel.submitConversion(
                parseAmount(binding!!.amountInput.rawText),
                parseAmount(binding!!.feeInput.rawText),
                binding!!.noteInput.rawText,
                parseAmount(binding!!.nameInput.rawText)
            )
        }
    }

    companion object Factory {
        fun create(): TransferConversionFragment {
            return TransferConversionFragment()
        }
    }
}

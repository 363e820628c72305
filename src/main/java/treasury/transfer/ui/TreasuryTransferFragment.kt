/*
 * Builds a treasury transfer form. setupViews wires the inputs, pickers and submit button, and
 * observeViewModel copies TransferTreasuryViewModel LiveData into the views. Typing goes through
 * TreasuryInputWatcher, which recomputes the button total from the amount plus the last
 * commission, asks the view model for a new commission when the amount changes, and calls the
 * inherited onInputChanged. A nine-character treasury code in primaryInput starts
 * selectTreasuryCode, and its result clears or marks the code field and requests a commission. The
 * dispatchTypes and accounts lists cache view model data for the pickers, and binding is usable
 * only between onCreateView and onDestroyView.
 */
package treasury.transfer.ui

import app.account2.PaymentField
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import app.common.tuple3
import app.binding2.TransferFormBinding
import alerts.ErrorDialog
import app.dispatch.DispatchPickerDialogFragment
import app.dispatch.DispatchPickerListener
import transferinfo.DispatchType
import text.format.AmountFormatConfig
import ge.bog.designsystem.components.accountpicker.AccountPickerView
import ge.bog.designsystem.components.buttonlist.ButtonListView
import ge.bog.designsystem.components.fixedbutton.FixedButtonView
import ge.bog.designsystem.components.input.Input
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import ge.bog.shared.ViewResult
import ge.bog.shared.ui.widget.SkeletonLoaderView
import ge.bog.transfers.domain.model.error.UnsupportedTransferTypeException
import ge.bog.transfers.presentation.transfer.treasury.TransferTreasuryViewModel
import inputfilter.AmountInputFilter
import java.math.BigDecimal
import accountpicker2.AccountPickerFragment
import resources.R
import ui.status.Severity
import app.ui.ext.normalizeText
import app.transfer.input.TransferInputViewModel
import treasury.code.ui.TreasuryCodeClickListener
import treasury.code.ui.TreasuryCodeFragment
import app.validation.CompositeValidator
import app.validation.Validator
import app.validation.withMessage
import app.form.item.ValueWatcher
import ge.bog.transfers.presentation.transfer.BaseTransferFragment

class TreasuryTransferFragment :
    BaseTransferFragment<TransferTreasuryViewModel>(TransferTreasuryViewModel::class.java),
    DispatchPickerListener,
    TreasuryCodeClickListener {
    /**
     * Dispatch types last delivered by accountsLiveData. Saved payment details look up a dispatch
     * type key here, and the list is emptied on every delivery, including a null one.
     */
    private val dispatchTypes = ArrayList<DispatchType?>()
    /**
     * Commission accounts offered by the commission account picker. Each non-null list from
     * commissionAccountsLiveData replaces the contents, and a null list leaves them as they are.
     */
    private val accounts = ArrayList<Account>()
    /**
     * Latest commission account from selectedCommissionAccountLiveData. Both observers of that
     * LiveData write it.
     */
    private var commissionAccount: SelectedAccount? = null

    /**
     * Validators for the treasury code field. setupViews attaches this composite to primaryInput
     * and adds the exact-length rule, and each inputValidations emission adds the view model's
     * recipient-account validator.
     */
    private val errors = CompositeValidator()
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView,
     * which is why the observers use viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    private var _binding: TransferFormBinding? = null

    /**
     * These overrides give the base class views from this layout. Each one reads binding, so it is
     * valid only while the view exists.
     */
    override val pageDescription: PageDescriptionView get() = binding.detailsSection.emptyPage
    override val skeletonLoader: SkeletonLoaderView get() = binding.footerLoader
    override val bodyContainer: FrameLayout get() = binding.container
    override val buttonList: ButtonListView
        get() {
            return binding.buttonList
        }

    override val detailsView: View
        get() {
            return binding.divider
        }

    override val fixedButton: FixedButtonView
        get() {
            return binding.fixedButton
        }

    override val scrollView: NestedScrollView
        get() {
            return binding.scrollView
        }

    override val accountPicker: AccountPickerView
        get() {
            return binding.accountPicker
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = TransferFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, so the base class is set up before this fragment wires its views,
        // observers, watchers and length limits.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
        addTextWatchers()
        setupCharacterLimits()
    }

    private fun observeViewModel() {
        viewModel.visibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            binding.buttonList.visibility = visibility
        }
        // Prefills the form from saved payment details. Each non-null field is copied into its
        // input, and the loader switches to content once all fields are set.
        viewModel.paymentDetails.observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewResult.Success -> {
                    val details = state.data

                    details.sourceAmount?.let { commission ->
                        binding.referenceInput.setInputText(commission.toString())
                    }
                    details.nomination?.let { dispatchType ->
                        binding.noteInput.setInputText(dispatchType)
                    }
                    details.destinationAccountNumber?.let { purpose ->
                        binding.primaryInput.setInputText(purpose)
                    }
                    details.additionalInformation?.let { additionalInfo ->
                        binding.additionalInput.input.setInputText(additionalInfo)
                        // The extra-information block is expanded only when the saved text is
                        // non-empty. An empty string still sets the text but keeps the block
                        // collapsed.
                        binding.additionalInput.showAdditionalInfo = additionalInfo.isNotEmpty()
                    }
                    // The saved key is matched against the cached dispatchTypes. If that list has
                    // not arrived yet or no entry matches, no dispatch type is selected.
                    details.dispatchType?.let { paymentType ->
                        dispatchTypes.firstOrNull { it?.dispatchTypeKey == paymentType }
                            ?.let { selectedType ->
                                viewModel.setDispatchType(selectedType)
                            }
                    }
                    // The payer checkbox is ticked when either payer value is present. For
                    // example, a saved payeersName with no payersInn still ticks it.
                    binding.checkbox.setChecked(!details.payersInn.isNullOrEmpty() || !details.payeersName.isNullOrEmpty())
                    details.payeersName?.let {
                        binding.extraInput.setInputText(it)
                    }
                    details.payersInn?.let {
                        binding.extraInput2.setInputText(it)
                    }
                    binding.footerLoader.showContent()
                }

                is ViewResult.Error -> showLoadError()
                ViewResult.Loading -> binding.footerLoader.showSkeleton()
            }
        }
        viewModel.commissionEnabled.observe(viewLifecycleOwner) {
            // leftLayout is hidden while commissionEnabled is true and shown otherwise.
            binding.leftLayout.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Stores the chosen commission account, shows it in the second picker and re-evaluates the
        // form.
        viewModel.selectedCommissionAccountLiveData.observe(viewLifecycleOwner) { account ->
            commissionAccount = account
            binding.secondAccountPicker.bindSelectedAccount(account)
            onInputChanged()
        }

        // Result of the treasury code lookup. Success clears the code field's error and info text
        // and requests a commission for the current amount. An UnsupportedTransferTypeException
        // shows the unsupported-code message and marks the field invalid. Other errors and Loading
        // leave the field as it is.
        viewModel.getRecipientAccountParamsLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is ViewResult.Success -> {
                    binding.primaryInput.clearError()
                    binding.primaryInput.setInfoText(null)
                    viewModel.calculateCommission(parseAmount(binding.referenceInput.rawText))
                }

                is ViewResult.Error -> {
                    if (state.error is UnsupportedTransferTypeException) {
                        binding.primaryInput.setInfoText(getString(R.string.unsupported_treasury_code_error))
                        binding.primaryInput.markInvalid()
                    }
                }

                ViewResult.Loading -> {

                }
            }
            // This runs for every state, including Loading, so the form is re-evaluated on each
            // lookup change.
            onInputChanged()
        }
        // The emitted value is not read. The observer takes the selected dispatch type from the
        // view model and shows its name, or an empty string when none is selected.
        viewModel.selectedAccountLiveData.observe(viewLifecycleOwner) { selectedConfig ->
            binding.secondaryInput.setInputText(viewModel.selectedDispatchType?.dispatchTypeName ?: "")
            // The feedback caption appears only when the selected dispatch type has info text.
            // With no selection the null check hides it.
            binding.feedback.visibility =
                if (viewModel.selectedDispatchType?.dispatchTypeInfoText != null) {
                    binding.feedback.setCaptionText(viewModel.selectedDispatchType?.dispatchTypeInfoText)
                    View.VISIBLE
                } else {
                    View.GONE
                }
            onInputChanged()
        }

        // A null commission leaves the button texts unchanged. Otherwise the info line shows the
        // commission, and the button shows amount plus commission. For example, a parsed amount of
        // 100.00 and a commission of 1.50 give 101.50.
        viewModel.commissionAmountLiveData.observe(viewLifecycleOwner) { amount ->
            amount?.let {
                binding.fixedButton.setInformationText(
                    getString(
                        R.string.transfer_commission_info,
                        amount.toString(),
                        "GEL".normalizeText()
                    )
                )
                setAmountButtonText(getTotalAmount())
            }
        }
        viewModel.commissionAccountsLiveData.observe(viewLifecycleOwner) { accountList ->
            accountList?.let {
                accounts.clear()
                accounts.addAll(it)
            }
        }
        // A second observer of the same LiveData. Here onInputChanged runs before
        // commissionAccount and the picker are updated.
        viewModel.selectedCommissionAccountLiveData.observe(viewLifecycleOwner) { selectedConfig ->
            onInputChanged()
            commissionAccount = selectedConfig
            binding.secondAccountPicker.bindSelectedAccount(selectedConfig)
        }
        // Each emission first empties dispatchTypes. A null list leaves the dispatch input's
        // enabled state unchanged, and an empty list disables it.
        viewModel.accountsLiveData.observe(viewLifecycleOwner) {
            dispatchTypes.clear()
            it?.let {
                binding.secondaryInput.isEnabled = it.isNotEmpty()
                dispatchTypes.addAll(it)
            }
        }

        // When the view model publishes field rules, validators built from the shared length and
        // invalid-input messages go to the note and additional-info inputs, but only when they are
        // non-empty. The recipient-account validator is added to errors, which primaryInput
        // already uses.
        viewModel.inputValidations.observe(viewLifecycleOwner) {
            val noteInputErrors = viewModel.getValidator(
                    tuple3(
                        getString(R.string.transfer_character_count_error),
                        getString(R.string.transfer_invalid_input_error),
                        null
                    ),
                    PaymentField.COMMENT
                )

            if (!noteInputErrors.isEmpty()) {
                binding.noteInput.addValidator(noteInputErrors, true, true, false)
            }
            val additionalInfoErrors = viewModel.getValidator(
                    tuple3(
                        getString(R.string.transfer_character_count_error),
                        getString(R.string.transfer_invalid_input_error),
                        null
                    ),
                    PaymentField.ADDITIONAL_INFO
                )
            if (!additionalInfoErrors.isEmpty()) {
                binding.additionalInput.input.addValidator(
                    additionalInfoErrors,
                    true,
                    true,
                    false
                )
            }
            val errors2 = viewModel.getValidator(
                    tuple3(
                        getString(R.string.transfer_character_count_error),
                        getString(R.string.transfer_invalid_input_error),
                        null
                    ),
                    PaymentField.RECIPIENT_ACCOUNT
                )
            errors.add(errors2)
        }
    }

    /**
     * Limits the payer name to 50 characters and the second payer field to 20, with the same flags
     * the note input uses.
     */
    private fun setupCharacterLimits() {
        binding.extraInput.addValidator(
            Validator.LengthRangeValidator(max = 50).withMessage(
                getString(
                    R.string.transfer_character_count_error
                )
            ),
            true,
            true,
            false
        )
        binding.extraInput2.addValidator(
            Validator.LengthRangeValidator(max = 20).withMessage(
                getString(
                    R.string.transfer_character_count_error
                )
            ), true,
            true,
            false
        )
    }

    /**
     * Each watched input gets its own watcher bound to that input and to this fragment.
     */
    private fun createTextWatcher(input: Input) = TreasuryInputWatcher(input, this)

    /**
     * A nested class, not an inner one, so it holds the fragment explicitly and reaches the
     * fragment's binding and helpers through that reference.
     */
    class TreasuryInputWatcher(
        private val input: Input,
        private val fragment: TreasuryTransferFragment,
    ) : ValueWatcher {
        override fun onValueChanged(value: String) {
            val text = input.rawText
            // Only the amount field is singled out, by view id. Changes in the other watched
            // inputs only re-evaluate the form.
            if (input.id == fragment.binding.referenceInput.id) {
                // The total uses the previous commission until calculateCommission delivers a new
                // value through commissionAmountLiveData.
                fragment.setAmountButtonText(fragment.getTotalAmount())
                // An edited amount drops the server's message that showTransferError set on it.
                input.clearError()
                input.setInfoText(null)
                fragment.viewModel.calculateCommission(fragment.parseAmount(text))
            }
            fragment.onInputChanged()
        }
    }

    /**
     * primaryInput also gets a plain TextWatcher in setupViews for the code lookup.
     * additionalInput and secondaryInput are not watched here.
     */
    private fun addTextWatchers() {
        binding.primaryInput.textInput.addTextChangedListener(
            createTextWatcher(binding.primaryInput)
        )
        binding.referenceInput.textInput.addTextChangedListener(
            createTextWatcher(binding.referenceInput)
        )
        binding.noteInput.textInput.addTextChangedListener(
            createTextWatcher(binding.noteInput)
        )

        binding.extraInput.textInput.addTextChangedListener(
            createTextWatcher(binding.extraInput)
        )
        binding.extraInput2.textInput.addTextChangedListener(
            createTextWatcher(binding.extraInput2)
        )
    }

    /**
     * Adds the parsed amount to the last commission and treats a missing commission as zero. For
     * example, an amount of 250 with no commission yet gives 250.
     */
    private fun getTotalAmount(): String {
        val amountValue = parseAmount(binding.referenceInput.rawText)
        val commissionAmount = viewModel.commissionAmountLiveData.value ?: BigDecimal.ZERO
        val totalAmount = amountValue.add(commissionAmount)
        return totalAmount.toString()
    }


    /**
     * Builds a SelectedAccount from the picked account and amount, also passing the amount's
     * available balance, and hands it to the view model as the commission account.
     */
    private fun selectAccount(account: Account, amount: CurrencyAmount) {
        viewModel.selectCommissionAccount(
            account.toSelectedAccount(
                amount,
                amount.availableAmount
            )
        )
    }

    /**
     * Error code 119 is shown on the note input and 110 on the amount input, each with the server
     * text as info. Any other code, or a null one, opens a short negative dialog, which falls back
     * to a generic message when errorMessage is null.
     */
    override fun showTransferError(errorCode: Int?, errorMessage: String?) {
        when (errorCode) {
            119 -> {
                binding.noteInput.markInvalid()
                binding.noteInput.setInfoText(errorMessage)
            }

            110 -> {
                binding.referenceInput.markInvalid()
                binding.referenceInput.setInfoText(errorMessage)
            }

            else -> {
                ErrorDialog
                    .create(requireActivity())
                    .show(
                        errorMessage ?: getString(R.string.unexpected_error),
                        Severity.NEGATIVE,
                        ErrorDialog.Duration.Short
                    )
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on. Later reads of binding throw.
        _binding = null
    }

    companion object {
        /**
         * Length at which a code is looked up, both while typing and on an account change. The
         * validator also requires exactly this length.
         */
        private const val TRANSFER_TREASURY_CODE_LENGTH = 9
        /**
         * Request tag shared by the commission picker launch and the callback registration in
         * setupViews.
         */
        private const val SELECT_COMMISSION_ACCOUNT = "select_commission_account"
        private const val DISPATCH_TYPE_FRAGMENT_TAG = "DispatchTypeFragmentTag"

        fun createFragment() = TreasuryTransferFragment()
    }

    /**
     * Opens the code picker with the current text. The choice comes back through
     * onTreasuryCodeSelected.
     */
    private fun openTreasuryCodePicker() {
        TreasuryCodeFragment.newInstance(
            this, binding.primaryInput.rawText
        ).show(childFragmentManager, "TreasuryCodeFragment")
    }

    override fun onTreasuryCodeSelected(treasuryCode: String?) {
        treasuryCode?.let {
            // Null and empty selections are ignored, so the current code stays in place.
            if (it.isNotEmpty()) {
                binding.primaryInput.setInputText(it)
            }
        }
    }

    /**
     * After the base class handles the change, the amount field's suffix shows the account
     * currency. A code that is already complete is looked up again for the new account.
     */
    override fun onAccountChanged(selectedAccount: SelectedAccount?) {
        super.onAccountChanged(selectedAccount)
        selectedAccount?.currencyAccountCurrency?.let {
            binding.referenceInput.applyCurrencySuffix(
                it
            )
        }
        val code = binding.primaryInput.rawText

        if (code.length == TRANSFER_TREASURY_CODE_LENGTH) {
            viewModel.selectTreasuryCode(code)
        }
    }


    private fun setupViews() {
        binding.primaryInput.setEndIconImageSmallClickListener {
            openTreasuryCodePicker()
        }
        binding.referenceInput.setFormatter(AmountFormatConfig())
        // Assigning filters replaces any the field already had, so only AmountInputFilter applies
        // to the amount.
        binding.referenceInput.textInput.filters = arrayOf(AmountInputFilter())
        // Opens the single-selection picker over the cached commission accounts, with the current
        // selection's key and currency preselected.
        binding.secondAccountPicker.setOnClickListener {
            showAccountPicker(
                AccountSelection.SingleSelection(accounts),
                viewModel.selectedCommissionAccountLiveData.value?.mainAccountKey,
                viewModel.selectedCommissionAccountLiveData.value?.currencyAccountCurrency,
                SELECT_COMMISSION_ACCOUNT
            )
        }

        // The dispatch type input stays disabled until accountsLiveData delivers a non-empty list.
        binding.secondaryInput.isEnabled = false

        binding.secondaryInput.setOnClickListener {
            // The dispatch list is filtered by the current amount. A null or empty result opens no
            // dialog.
            viewModel.filterAccountsByAmount(parseAmount(binding.referenceInput.rawText))?.let { data ->
                if (data.isNotEmpty()) {
                    DispatchPickerDialogFragment.newInstance(data, this).show(
                        childFragmentManager,
                        DISPATCH_TYPE_FRAGMENT_TAG
                    )
                }
            }

        }
        binding.primaryInput.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires whenever the text is exactly nine characters long, for example on typing
                // the ninth character or on deleting back from ten.
                if (s?.length == TRANSFER_TREASURY_CODE_LENGTH) {
                    viewModel.selectTreasuryCode(s.toString())
                }
            }
        })
        // Forces capitals and replaces any filters already set on the code field.
        binding.primaryInput.textInput.filters = arrayOf(InputFilter.AllCaps())
        // The composite is attached before its first rule is added. Rules added later through
        // errors go to this same object.
        binding.primaryInput.addValidator(
            errors,
            true,
            false,
            false
        )
        errors.add(
            Validator.ExactLengthValidator(TRANSFER_TREASURY_CODE_LENGTH)
                .withMessage(
                    getString(R.string.exact_length_error, TRANSFER_TREASURY_CODE_LENGTH)
                )
        )

        binding.fixedButton.button.setOnClickListener {
            // Sends the code, amount, note and extra information. Each payer value is sent only
            // when the checkbox is ticked and that field is non-empty, otherwise null.
            viewModel.submitPayment(
                binding.primaryInput.inputText,
                parseAmount(binding.referenceInput.rawText),
                binding.noteInput.inputText.toString(),
                binding.additionalInput.input.inputText.toString(),
                if (binding.checkbox.isChecked() && binding.extraInput.inputText.toString().isNotEmpty()) {
                    binding.extraInput.inputText.toString()
                } else {
                    null
                },
                if (!binding.checkbox.isChecked() || binding.extraInput2.inputText.toString().isEmpty()) {
                    null
                } else {
                    binding.extraInput2.inputText.toString()
                }
            )
        }
        // Shows the payer fields only while ticked, and re-evaluates the form because
        // isPayerDataValid reads the checkbox.
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.rightLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
            onInputChanged()
        }
        val factory = AccountPickerFragment
        // Registers the callback for commission account picks under SELECT_COMMISSION_ACCOUNT, the
        // same tag that showAccountPicker receives.
        factory.show(
            childFragmentManager,
            this,
            { account, amount ->
                selectAccount(account, amount)
            },
            SELECT_COMMISSION_ACCOUNT
        )
    }

    override fun onDispatchTypeSelected(dispatchType: DispatchType) {
        viewModel.setDispatchType(dispatchType)
        // A newly chosen dispatch type triggers a fresh commission request for the amount
        // currently entered.
        viewModel.calculateCommission(parseAmount(binding.referenceInput.rawText))
    }


    /**
     * With the checkbox clear, payer data is not required. When it is ticked, both fields must be
     * non-blank and pass their length validators.
     */
    private fun isPayerDataValid(): Boolean {
        return if (!binding.checkbox.isChecked()) {
            true
        } else {
            binding.extraInput.rawText.isNotBlank() && binding.extraInput.isValid() && binding.extraInput2.rawText
                .isNotBlank() && binding.extraInput2.isValid()
        }
    }

    /**
     * Requires a non-empty valid code, a non-empty amount, a non-empty valid note and a selected
     * dispatch type. It then rejects the form when no commission account is set and
     * commissionEnabled is false, and when payer data fails. A null commissionEnabled does not
     * reject, and additional information is not checked.
     */
    override fun isFormValid(): Boolean {
        if (binding.primaryInput.rawText.isNotEmpty()
            && binding.primaryInput.isValid()
            && binding.referenceInput.rawText.isNotEmpty()
            && binding.noteInput.rawText.isNotEmpty()
            && binding.noteInput.isValid()
            && viewModel.selectedDispatchType != null
        ) {
            if (viewModel.selectedCommissionAccountLiveData.value == null && viewModel.commissionEnabled.value == false
            ) {
                return false
            }
            if (!isPayerDataValid()) {
                return false
            }
            return true
        }
        return false
    }
}

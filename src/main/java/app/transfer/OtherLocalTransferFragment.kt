/*
 * Drives the screen for a transfer to another local account: it inflates the upload form, pushes
 * every user edit into TransferToOtherLocalViewModel, and renders that view model's LiveData
 * streams back into the inputs, header, commission field, dispatch selector, template list and
 * document list. Edits flow through TextWatchers and pickers into view-model setters, often
 * followed by revalidate(). The pay button calls createTransfer(), and its outcome comes back
 * through the transfer result LiveData to handleResult. That method either opens
 * TransferResultActivity or routes the error to a field or a dialog. All view access goes through
 * the binding, which is only valid between onCreateView and onDestroyView.
 */
package app.transfer

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import accountpicker2.AccountPickerFragment
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import analytics.AnalyticsHelper
import analytics.AnalyticsType
import fixedbutton.FixedButtonType
import app.common.DelayedLiveData
import common.FileOpener
import app.common.ToolbarScrollBinder
import app.common.Tuple3
import app.common.tuple3
import app.binding2.TransferUploadBinding
import dialog2.ConfirmDialog
import transferinfo.DispatchType
import app.dispatch.DispatchPickerDialogFragment
import app.dispatch.DispatchPickerListener
import evvavia.ui.DocumentActionListener
import inputfilter.AmountInputFilter
import ge.bog.shared.ViewResult
import ge.bog.shared.upload.FileTooLargeException
import ge.bog.shared.upload.TooManyFilesException
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.ToolbarHost
import ge.bog.transfers.presentation.transfer.other.local.TransferToOtherLocalViewModel
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import app.transfer2.TransferHeaderViewData
import java.math.BigDecimal
import app.nomination.NominationSelectionFragment
import alerts.ErrorDialog
import app.transfer.model.TransferRequest
import transfer.response.TransferResponse
import app.account2.PaymentField
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import ui.status.Severity
import app.payment.TemplateDetails
import app.templates.delete.TemplateDeleteFragment
import app.templates.delete.trackTransaction
import app.templates.TemplateBinder
import app.transfer3.TransferCategory
import app.transfer3.TransferRecipientParameters
import app.transfer3.TransferToOtherLocalForm
import app.transfer3.TransferValidationResult
import app.transfer3.toModelType
import transfers.R
import app.uri.UploadDocument
import uploads.UploadMimeTypes
import app.transfers.model.InputValidations
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.hideKeyboard
import app.ui.ext.observeKeyboardVisibility
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setCurrencyName
import app.ui.ext.showDialogIfAbsent
import app.ui.ext.showDialogSafely

/**
 * Implements DispatchPickerListener so that the dispatch picker dialog opened in
 * onDispatchTypeClick can pass the chosen type back through onDispatchTypeSelected.
 */
class OtherLocalTransferFragment : BaseTransferFragment(), DispatchPickerListener {

    /**
     * Scoped to this fragment by viewModels(), so form state outlives view recreation while the
     * binding and observers are rebuilt.
     */
    private val viewModel: TransferToOtherLocalViewModel by viewModels()
    /**
     * Backing field for binding, assigned in onCreateView and cleared in onDestroyView so the
     * fragment holds no views after they are destroyed.
     */
    private var _binding: TransferUploadBinding? = null
    /**
     * lateinit, so it must be assigned before logTransferType or navigateToResult run; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: AnalyticsHelper
    /**
     * checkNotNull throws IllegalStateException if a callback touches the binding outside the view
     * lifecycle, for example after onDestroyView has nulled it.
     */
    private val binding: TransferUploadBinding
        get() = checkNotNull(_binding)
    /**
     * Holds the keyboard-visibility registration made in setupInputs so that onDestroyView can
     * detach it.
     */
    private var keyboardListenerHelper: GlobalLayoutRemover? = null

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is started. The callback receives the picked document URIs, which is an empty
     * list when the user cancels.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris -> onFilesSelected(uris) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = TransferUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped before the helpers are detached; the helpers keep their own view
        // references, so detach() still reaches them.
        _binding = null
        keyboardListenerHelper?.detach()
        toolbarScrollBinder?.detach()
        // Only the toolbar binder is nulled; setupStickyToolbar recreates it for the next view.
        toolbarScrollBinder = null
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed and
     * are registered fresh for each new view.
     */
    private fun observeViewModel() {
        viewModel.selectedAccount.observe(viewLifecycleOwner, ::showTransferAmount)
        viewModel.headerData.observe(viewLifecycleOwner, ::bindHeader)
        viewModel.fieldErrorsEvent.observe(viewLifecycleOwner, ::onFieldErrorsRequested)
        // handleResult both toggles the pay button's loading state and reacts to the final outcome
        // of createTransfer().
        viewModel.getTransferResultLiveData().observe(viewLifecycleOwner, ::handleResult)
        viewModel.formValid.observe(viewLifecycleOwner, ::updateCreateButtonEnabled)
        viewModel.templateDetails.observe(viewLifecycleOwner, ::onTemplatesChanged)
        viewModel.selectedCommissionAccountLiveData.observe(viewLifecycleOwner, ::showRecipientInput)
        viewModel.transferState.observe(viewLifecycleOwner, ::applyTransferState)
        viewModel.dispatchType.observe(viewLifecycleOwner, ::showDispatchType)
        viewModel.commissionAmountLiveData.observe(viewLifecycleOwner, ::updateCommission)
        // Submission continues to proceedAfterValidation only when the view model reports a passed
        // validation; a false value does nothing here.
        viewModel.validationPassed.observe(viewLifecycleOwner, ::onValidated)
        viewModel.documents.observe(viewLifecycleOwner, ::showDocuments)
        // Restored form data is written into the inputs, which fires the TextWatchers attached in
        // setupListeners and feeds the values back into the view model.
        viewModel.formData.observe(viewLifecycleOwner, ::applyFormData)
    }

    /**
     * Order matters: inputs get their formatter and filter before the watchers are attached, and
     * observers come last so every view is configured before LiveData values are delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStickyToolbar()
        setupInputs()
        setupListeners()
        observeViewModel()
    }

    /**
     * Stays null when the activity is not a ToolbarHost or exposes no toolbar; the detach call in
     * onDestroyView uses a safe call for that case.
     */
    private var toolbarScrollBinder: ToolbarScrollBinder? = null
    private fun setupStickyToolbar() {
        val toolbar = ToolbarHost.fromActivity(activity)?.toolbar
        // Links the host toolbar to the form's scroll view and attaches it right away.
        if (toolbar != null) toolbarScrollBinder = ToolbarScrollBinder(
            toolbar,
            binding.scrollView,
        ).also { it.attach() }
    }

    private fun setupInputs() {
        // While the soft keyboard is shown, the container is made invisible (it keeps its layout
        // space) and the divider is removed entirely (gone).
        keyboardListenerHelper = requireActivity().observeKeyboardVisibility(
            binding.root,
        ) { keyboardVisible ->
            binding.container.isInvisible = keyboardVisible
            binding.divider.isGone = keyboardVisible
        }
        // The amount field uses the view model's formatter for display and AmountInputFilter to
        // limit what can be typed.
        binding.inputSection.input.apply {
            setFormatter(viewModel.amountFormatter)
            textInput.filters = arrayOf(AmountInputFilter())
        }
    }

    private fun setupListeners() {

        // On each amount edit, the raw text goes to the view model, the pay button label is
        // rebuilt from amountText, and any error or info text left by showError (code 110) is
        // cleared before revalidating.
        binding.inputSection.input.let { input ->
            input.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun afterTextChanged(s: Editable) {
                    viewModel.setAmount(input.rawText)
                    updateButtonText(viewModel.amountText)
                    input.clearError()
                    input.setInfoText(null)
                    viewModel.revalidate()
                }
            })
        }

        // Opens the commission account picker, which is only shown when the view model has
        // commission accounts.
        binding.additionalInputs.inputThree.setOnClickListener(::onCommissionAccountClick)

        // Opens the nomination picker; its choice comes back through the
        // NominationSelectionFragment result observer registered below.
        binding.additionalInputs.inputOne.setOnClickListener(::onNominationFieldClick)

        // Additional info is pushed to the view model as plain text without triggering
        // revalidate().
        binding.additionalInputs.additionalInput.input.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                viewModel.setAdditionalInfo(s.toString())
            }
        })

        // Opens the dispatch type picker after a short delay; see onDispatchTypeClick.
        binding.additionalInputs.inputTwo.setOnClickListener(::onDispatchTypeClick)

        // Recipient name edits clear the validator error that showFieldErrors may have added to
        // this field.
        binding.uploadSection.firstInput.let { input ->
            input.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun afterTextChanged(s: Editable) {
                    viewModel.setRecipientName(s.toString())
                    input.clearError()
                }
            })
        }

        // The second upload-section input is filled from the recipient INN in
        // updateRecipientFields, and its edits go to setRecipientAccount.
        binding.uploadSection.secondInput.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                viewModel.setRecipientAccount(s.toString())
            }
        })

        binding.documentUpload.setListener(object : DocumentActionListener {
            override fun onSelect(document: UploadDocument) {
                // Tapping a listed document opens its URI with the document's MIME type through
                // FileOpener.
                FileOpener.openDocument(requireContext(), document.fileUri, document.mimeType)
            }

            override fun onRemove(document: UploadDocument) {
                viewModel.removeDocumentEntry(document)
            }

            override fun onDetails(document: UploadDocument) {
                viewModel.uploadDocument(document)
            }

            // Relaunches the system document picker, limited to UploadMimeTypes.documents(); the
            // results arrive in onFilesSelected.
            override fun onRetry() {
                try {
                    filePickerLauncher.launch(UploadMimeTypes.documents().toTypedArray())
                } catch (ignored: ActivityNotFoundException) {
                    // No app can handle the document picker; ignore.
                }
            }
        })

        binding.payButton.getButton().setOnClickListener(::onCreateClick)

        // Connects onAccountResult to account picks made under REQUEST_COMMISSION, the same key
        // that showAccountPicker passes to the picker it opens.
        AccountPickerFragment.show(childFragmentManager, this, ::onAccountResult, REQUEST_COMMISSION)

        // A chosen nomination is written both to the visible field and to the view model, so the
        // two stay in step.
        NominationSelectionFragment.observeResult(childFragmentManager, this) { item ->
            binding.additionalInputs.inputOne.setInputText(item)
            viewModel.setNomination(item)
        }
        // Template deletion results from the child fragment manager are handled by
        // NavigationDeleteListener bound to this fragment.
        TemplateDeleteFragment.observeDeleteResult(
            childFragmentManager,
            this,
            TemplateDeleteFragment.NavigationDeleteListener(this)
        )
    }


    /**
     * Matches the callback shape that AccountPickerFragment.show expects and forwards to
     * onAccountSelected.
     */
    private fun onAccountResult(account: Account, amount: CurrencyAmount) {
       onAccountSelected(account, amount)
    }



    /**
     * A null value leaves the template section in its current state; it is never hidden here.
     */
    private fun onTemplatesChanged(templates: TemplateDetails?) {
        if (templates != null) { showTemplates(templates) }
    }

    /**
     * When the selected account carries no currency, the amount field keeps the currency name it
     * already shows.
     */
    private fun showTransferAmount(account: SelectedAccount) {
        val currency = account.currencyAccountCurrency
        if (currency != null) {
            binding.inputSection.input.setCurrencyName(currency)
        }
    }

    /**
     * Runs for every header emission, so the change-button listener is set again each time along
     * with the data.
     */
    private fun bindHeader(data: TransferHeaderViewData) {
        with(binding.header) {
            setHeaderData(data)
            setOnChangeButtonClickListener(::onChangeButtonClicked)
        }
    }

    /**
     * Confirming triggers the activity's back press, which leaves this form; cancelling keeps the
     * current accounts.
     */
    private fun onChangeButtonClicked(view: View) {
        val dialog = ConfirmDialog.Builder(requireContext())
            .setTitle(getString(R.string.transfer_change_accounts_warning_text))
            .setConfirmText(getString(R.string.common_confirm_dialog_action_yes_text))
            .setCancelText(getString(R.string.common_confirm_dialog_action_no_text))
            .setOnConfirm { requireActivity().onBackPressed() }
            .build()
        dialog.showDialogSafely(childFragmentManager, null)
    }

    private fun onFieldErrorsRequested(verification: InputValidations) {
        showFieldErrors()
    }

    /**
     * The Tuple3 holds the request, the server response, and a flag for reusing the saved
     * source-account response. Each emission first sets the loading spinner from whether the
     * result is Loading, so a Success or Error result clears it.
     */
    private fun handleResult(result: ViewResult<Tuple3<TransferRequest, TransferResponse, Boolean>>) {
        binding.payButton.setButtonLoading(result is ViewResult.Loading)
        when (result) {
            is ViewResult.Success -> {
                val data = result.data
                val request = data.first
                val resultData = data.second
                val useSavedResponse = data.third
                // The `== true` comparison treats a missing resultCodes as "no warning".
                val shouldShowWarningMessage = resultData.resultCodes?.isWarningCode == true
                if (shouldShowWarningMessage) {
                    // A warning result does not navigate: it shows the description key as the
                    // title (or an empty string), and confirming resets the transfer in the view
                    // model.
                    val dialog = ConfirmDialog.Builder(requireContext())
                        .setTitle(resultData.resultCodes?.resultDescriptionKey ?: "")
                        .setOnConfirm { viewModel.resetTransfer() }
                        .build()
                    dialog.showDialogSafely(childFragmentManager, null)
                } else if (useSavedResponse) {
                    // Passes the view model's stored source-account response, copied with the new
                    // response's signRows; when nothing is stored, a null response is passed to
                    // the result screen.
                    navigateToResult(
                        request,
                        viewModel.getSelectedSourceAccount()?.copy(signRows = resultData.signRows),
                        viewModel.transferType,
                    )
                } else {
                    navigateToResult(request, resultData, viewModel.transferType)
                }
            }

            is ViewResult.Error -> {
                // Typed transfer errors go to showError, which may place the message on a specific
                // field; any other error shows a generic short dialog.
                if (result.error is TransferResultError) {
                    showError(
                        (result.error as TransferResultError).errorCode,
                        (result.error as TransferResultError).errorDescription
                    )
                } else {
                    val dialog = ErrorDialog.create(requireActivity())
                    dialog.show(
                        getString(R.string.unexpected_error),
                        Severity.NEGATIVE,
                        ErrorDialog.Duration.Short
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Driven by the formValid stream, so the button's enabled state follows the view model's
     * overall form validity.
     */
    private fun updateCreateButtonEnabled(enabled: Boolean) {
        with(binding.payButton) { setButtonEnabled(enabled) }
    }

    /**
     * Makes the template section visible and binds the buttons; the per-template callback opens a
     * delete dialog for that template.
     */
    private fun showTemplates(template: TemplateDetails) = with(binding.accountInfo) {
        root.isVisible = true
        TemplateBinder.bind(buttonList, template) {
            TemplateDeleteFragment
                .newInstance(it)
                .showDialogSafely(childFragmentManager, null)
        }
    }

    private fun showRecipientInput(accountInfo: SelectedAccount?) {
        // With no commission account selected, the field text is set to an empty string.
        binding.additionalInputs.inputThree.setInputText(accountInfo?.currencyAccountNumber ?: "")
    }

    /**
     * Applies a new validation state in this order: analytics for the operation type, recipient
     * fields, then the available dispatch types.
     */
    private fun applyTransferState(state: TransferValidationResult) {
        logTransferType(state.operationType)
        updateRecipientFields(state.recipientParameters)
        updateDispatchTypeInput(state.dispatchTypes)
    }

    /**
     * A null commission counts as zero. For example, 0.50 with the account not locked shows the
     * commission field and info text "0.50" with the display currency. A null value hides the
     * field and shows "0".
     */
    private fun updateCommission(commission: BigDecimal?) {
        binding.additionalInputs.inputThree.isVisible =
            (commission ?: BigDecimal.ZERO) > BigDecimal.ZERO && !viewModel.isCommissionAccountLocked()
        binding.payButton.setInformationText(
            getString(
                R.string.transfer_commission_info_text,
                (commission ?: BigDecimal.ZERO).toString(),
                viewModel.displayCurrency
            )
        )
        // Refreshes the pay button label, because the information-text layout is re-rendered with
        // the commission.
        updateButtonText(viewModel.amountText)
        // Only the first commission update changes the button type; see switchToInformationButton.
        switchToInformationButton()
    }

    private fun onValidated(isValid: Boolean) {
        if (isValid) {
            viewModel.proceedAfterValidation()
        }
    }

    /**
     * Only acts while the button is not yet INFORMATION_TEXT, so repeated commission updates do
     * not reset it. On the switch, the enabled state is recomputed from canCreate() and the
     * divider height is set to the fixed-button bottom margin.
     */
    private fun switchToInformationButton() {
        val fixedButtonType = binding.payButton.fixedButtonType
        if (fixedButtonType != FixedButtonType.INFORMATION_TEXT) {
            binding.payButton.fixedButtonType = FixedButtonType.INFORMATION_TEXT
            binding.payButton.setButtonEnabled(viewModel.canCreate())
            val bottomMargin = binding.divider
            val params = bottomMargin.layoutParams as ViewGroup.MarginLayoutParams
            params.height = resources.getDimensionPixelSize(R.dimen.fixed_button_bottom_margin)
            bottomMargin.layoutParams = params
        }
    }

    /**
     * The label combines the formatted amount with the display currency, so it shows the amount as
     * the user will be charged in that currency's format.
     */
    private fun updateButtonText(amount: String) {
        binding.payButton.getButton().setButtonText(
            getString(
                R.string.transfer_button_text,
                viewModel.amountFormatter.format(amount),
                viewModel.displayCurrency
            )
        )
    }

    /**
     * A null or empty list clears the selected dispatch type and its text and hides the input.
     * Otherwise, a selection that is missing from the new list is cleared. For example, if A is
     * selected and the list becomes [B, C], the selection is cleared; with [A, B] it is kept.
     */
    private fun updateDispatchTypeInput(availabilityTypes: List<DispatchType>?) {
        with(binding.additionalInputs.inputTwo) {
            if (availabilityTypes.isNullOrEmpty()) {
                viewModel.setDispatchType(null)
                setInputText("")
            }
            isVisible = !availabilityTypes.isNullOrEmpty()

            // Membership is checked with ==, so the selected type must equal a list element, not
            // just share a name.
            if(viewModel.selectedDispatchType != null && availabilityTypes.orEmpty().none { it == viewModel.selectedDispatchType }){
                viewModel.setDispatchType(null)
                setInputText("")
            }
        }
    }

    /**
     * Overwrites both recipient inputs on every state update (null becomes empty text), and sets
     * whether each input is enabled from the view model's editability rules.
     */
    private fun updateRecipientFields(availability: TransferRecipientParameters) {
        with(binding.uploadSection) {
            firstInput.apply {
                setInputText(availability.recipientName ?: "")
                isEnabled = viewModel.isRecipientNameEditable()
            }
            secondInput.apply {
                setInputText(availability.inn ?: "")
                isEnabled = viewModel.isRecipientAccountEditable()
            }
        }
    }

    /**
     * The feedback caption is set as a side effect inside also. It is shown only when the type has
     * non-null info text, so a null type or null info hides it.
     */
    private fun showDispatchType(type: DispatchType?) = with(binding.additionalInputs) {
        inputTwo.setInputText(type?.dispatchTypeName ?: "")
        feedback.isVisible =
            type?.dispatchTypeInfoText?.also(feedback::setCaptionText) != null
    }


    private fun onNominationFieldClick(view: View) {
        // Hides the keyboard before opening the picker. Null currency and account values are sent
        // as empty strings, and the field's current text is passed as the current nomination.
        requireActivity().hideKeyboard()
        NominationSelectionFragment.newInstance(
            NominationSelectionFragment.Arguments(
                operationType = viewModel.transferType,
                ccy = viewModel.sourceCurrency ?: "",
                destinationAccountNumber = viewModel.sourceAccountNumber ?: "",
                currentNomination = binding.additionalInputs.inputOne.inputText
            )
        ).showDialogSafely(childFragmentManager, null)
    }

    /**
     * When commissionAccounts is null, nothing happens. An empty list shows an error dialog, and a
     * non-empty list opens a single-selection picker.
     */
    private fun onCommissionAccountClick(view: View) {
        viewModel.commissionAccounts?.let { availabilityAccounts->
            if(availabilityAccounts.isNotEmpty().not()){
                ErrorDialog.create(requireActivity()).show(getString(R.string.error_no_commission_accounts), Severity.NEGATIVE)
            }else{
                showAccountPicker(AccountSelection.SingleSelection(availabilityAccounts))
            }
        }
    }

    /**
     * Validates three fields with the same required and invalid messages. Recipient name and
     * additional info are reset when they have no errors. The nomination field only gets
     * validators added; nothing resets it here when it is valid.
     */
    private fun showFieldErrors() {
        val errors = viewModel.validateField(
            tuple3(getString(R.string.validation_required_text), getString(R.string.validation_invalid_text), null),
            PaymentField.RECIPIENT_NAME,
        )
        with(binding.uploadSection) {
            if (!errors.isEmpty()) {
                firstInput.addValidator(errors, true, true, false)
            } else {
                firstInput.resetState()
            }
        }
        val nominationErrors = viewModel.validateField(
            tuple3(getString(R.string.validation_required_text), getString(R.string.validation_invalid_text), null),
            PaymentField.COMMENT,
        )
        if (!nominationErrors.isEmpty()) {
            binding.additionalInputs.inputOne.addValidator(nominationErrors, true, true, false)
        }
        val additionalErrors = viewModel.validateField(
            tuple3(getString(R.string.validation_required_text), getString(R.string.validation_invalid_text), null),
            PaymentField.ADDITIONAL_INFO,
        )
        with(binding.additionalInputs.additionalInput.input) {
            if (!additionalErrors.isEmpty()) {
                addValidator(additionalErrors, true, true, false)
            } else {
                resetState()
            }
        }

    }

    /**
     * Preselects the current commission account by its key and currency, and uses
     * REQUEST_COMMISSION so the pick comes back to onAccountResult.
     */
    private fun showAccountPicker(accounts: AccountSelection) {
        val options = AccountPickerFragment.newInstance(
            accounts,
            viewModel.currentCommissionAccount?.currencyAccountKey,
            viewModel.currentCommissionAccount?.currencyAccountCurrency,
            REQUEST_COMMISSION
        )
        // The "AccountPicker" tag identifies this dialog in the child fragment manager.
        options.showDialogSafely(childFragmentManager, "AccountPicker")
    }

    private fun onCreateClick(view: View) {
        viewModel.createTransfer()
    }

    /**
     * Converts the picked account into a SelectedAccount, using the amount's availableAmount as
     * the available balance.
     */
    private fun onAccountSelected(accountSelection: Account, amount: CurrencyAmount) {
        viewModel.selectCommissionAccount(
            accountSelection.toSelectedAccount(amount, amount.availableAmount)
        )
    }

    /**
     * Logs a reconfiguration event only for WITHIN_BANK and WITHIN_GEORGIA, each with its own
     * label; null and any other category log nothing.
     */
    private fun logTransferType(transferType: TransferCategory?) {
        when (transferType) {
            TransferCategory.WITHIN_BANK -> {
                val eventValue = "bog_account_transfer"
                analyticsHelper.logUiEvent(
                    event = "transfers",
                    action = "reconfigure_other_transfer",
                    label = eventValue,
                )
            }

            TransferCategory.WITHIN_GEORGIA -> {
                val eventValue = "other_bank_transfer"
                analyticsHelper.logUiEvent(
                    event = "transfers",
                    action = "reconfigure_other_transfer",
                    label = eventValue,
                )
            }

            else -> {}
        }
    }

    /**
     * Routes the server message to an input by error code: 110 goes to the amount field, 119 to
     * the nomination field, and 90 to the recipient name. Each of these resets the field's state
     * before setting the info text. A null or any other code shows a dialog with the message, or
     * the generic text when the message is null.
     */
    private fun showError(code: Int?, message: String?) {
        when (code) {
            110 -> {
                binding.inputSection.input.apply {
                    resetState()
                    setInfoText(message)
                }
            }

            119 -> {
                binding.additionalInputs.inputOne.apply {
                    resetState()
                    setInfoText(message)
                }
            }

            90 -> {
                binding.uploadSection.firstInput.apply {
                    resetState()
                    setInfoText(message)
                }
            }

            else -> {
                ErrorDialog.create(requireActivity()).show(
                    message ?: getString(R.string.unexpected_error),
                    Severity.NEGATIVE,
                    ErrorDialog.Duration.Short,
                )
            }
        }
    }

    /**
     * Does nothing when the view model has no dispatch types or an empty list. Otherwise, it hides
     * the keyboard and shows the picker after a 500 ms delay under TAG_DISPATCH through
     * showDialogIfAbsent.
     */
    private fun onDispatchTypeClick(view: View) {
        requireActivity().hideKeyboard()
        val dispatchTypes =
            viewModel.availableDispatchTypes?.takeIf { dispatchTypes -> dispatchTypes.isNotEmpty() }
        if ( dispatchTypes != null ) {
            val delayedTrigger = DelayedLiveData<Unit>()
            delayedTrigger.postDelayed(Unit, 500L)
            // Observed with the fragment itself as lifecycle owner, so the delayed show runs only
            // while the fragment is at least started.
            delayedTrigger.observe(this) {
                DispatchPickerDialogFragment.newInstance(dispatchTypes, this)
                    .showDialogIfAbsent(childFragmentManager, TAG_DISPATCH)
            }
        }
    }

    /**
     * Stores the choice and revalidates right away, so form validity reflects the new dispatch
     * type.
     */
    override fun onDispatchTypeSelected(type: DispatchType) {
        viewModel.setDispatchType(type)
        viewModel.revalidate()
    }


    /**
     * The batch is built from the picked URIs and enqueued in every case, including when it has
     * errors. The too-many-files check runs first, and the throw leaves the try block, so at most
     * one dialog is shown. That dialog is a warning with the view model's max file count, or a
     * negative-severity dialog for a file that is too large.
     */
    private fun onFilesSelected(uris: List<Uri>) {
        val batch = viewModel.createBatch(uris)
        try {
            batch.errors.getExceptions().firstNotNullOfOrNull { it as? TooManyFilesException }?.let { throw it }
            batch.errors.getExceptions().firstNotNullOfOrNull { it as? FileTooLargeException }?.let { throw it }
        } catch (e: Exception) {
            if(e is TooManyFilesException) {
                ErrorDialog.create(requireActivity()).show(getString(R.string.document_form_error_too_many_files, viewModel.maxFileCount), Severity.WARNING)
            } else if (e is FileTooLargeException){
                ErrorDialog.create(requireActivity()).show(getString(R.string.document_form_error_too_large_file), Severity.NEGATIVE)
            }
        }

        viewModel.enqueueBatch(batch)
    }

    private fun navigateToResult(
        request: TransferRequest,
        response: TransferResponse?,
        nextTransferType: TransferCategory
    ) {

        // Clears the stored source account before leaving, then logs the finish event to two
        // analytics paths.
        viewModel.setSelectedSourceAccount(null)
        analyticsHelper.logUiEvent(
            analyticsType = AnalyticsType.FACEBOOK,
            event = "finish_transfer",
        )
        analyticsHelper.trackTransaction(
            nextTransferType.toModelType(),
            "finish_transfer",
        )
        // Opens the result screen with false as the final launcher argument, then finishes this
        // activity, so back navigation does not return to the completed form.
        TransferResultActivity.Launcher.start(requireContext(), request, response, nextTransferType, false)
        requireActivity().finish()
    }

    /**
     * Replaces the upload widget's whole document list with each emission.
     */
    private fun showDocuments(docs: List<UploadDocument>) { binding.documentUpload.setDocuments(docs) }

    private fun applyFormData(result: TransferToOtherLocalForm.LocalFormData?) {
        applyFormFields(result)
    }

    /**
     * A null form data does nothing; each non-null field is applied on its own. The description
     * goes to both the view model and the input. Dispatch type and commission account go only to
     * the view model and reach the views through their observers.
     */
    private fun applyFormFields(data: TransferToOtherLocalForm.LocalFormData?) {
        data?.recipientName?.let { binding.uploadSection.firstInput.setInputText(it) }
        data?.recipientInn?.let { binding.uploadSection.secondInput.setInputText(it) }
        data?.description?.let { comment ->
            viewModel.setNomination(comment)
            binding.additionalInputs.inputOne.setInputText(comment)
        }
        data?.additionalInfo?.let { additional ->
            binding.additionalInputs.additionalInput.input.setInputText(additional)
            // The additional-info block is shown only when the restored text is non-empty.
            binding.additionalInputs.additionalInput.showAdditionalInfo = additional.isNotEmpty()
        }
        data?.dispatchType?.let { dispatchType ->
            viewModel.setDispatchType(dispatchType)
        }
        data?.commissionAccount?.let { account ->
            viewModel.selectCommissionAccount(account)
        }
        data?.amount?.let { amount ->
            val displayAmount = if (amount.isEmpty()) null else amount
            displayAmount?.let { binding.inputSection.input.setInputText(it) }
        }

        // Restored documents go through the view model, which then emits them to showDocuments.
        data?.documents?.let { documents ->
           viewModel.restoreDocuments(documents)
        }

    }

    companion object {
        /**
         * Shared by the AccountPickerFragment.show registration and showAccountPicker, so picks
         * route back to onAccountResult.
         */
        private const val REQUEST_COMMISSION = "select_commission_account"
        /**
         * Tag passed to showDialogIfAbsent for the dispatch picker.
         */
        private const val TAG_DISPATCH = "DispatchTypeFragmentTag"


        @JvmStatic
        fun create(): OtherLocalTransferFragment {return OtherLocalTransferFragment()}
    }



}

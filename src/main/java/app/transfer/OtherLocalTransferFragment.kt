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
import common.DelayedLiveData
import common.FileOpener
import app.common.ToolbarScrollBinder
import app.common.Tuple3
import common.validationMessagesOf
import app.binding2.TransferUploadBinding
import dialogs.ConfirmDialog
import transferinfo.DispatchType
import app.dispatch.DispatchPickerDialogFragment
import app.dispatch.DispatchPickerListener
import evvavia.ui.DocumentActionListener
import filters.AmountInputFilter
import filters.InputTextFilter
import formatting.AmountFormatter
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
import notifications.ErrorDialog
import notifications.showErrorMessage
import notifications.showWarningMessage
import app.transfer.model.TransferRequest
import transfer.response.TransferResponse
import app.account2.PaymentField
import app.account2.SelectedAccount
import selection.toSelectedAccount
import ui.status.Severity
import app.payment.TemplateDetails
import app.templates.delete.TemplateDeleteFragment
import templates.trackTransaction
import app.templates.TemplateBinder
import app.transfer3.TransferCategory
import app.transfer3.TransferRecipientParameters
import app.transfer3.TransferToOtherLocalForm
import app.transfer3.TransferValidationResult
import transfermodel.toModelType
import transfers.R
import app.uri.UploadDocument
import uploads.UploadMimeTypes
import app.transfers.model.InputValidations
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.hideKeyboard
import app.ui.ext.observeKeyboardVisibility
import viewext.resetInput
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setCurrencyName
import app.ui.ext.showDialogDismissingExisting
import app.ui.ext.showDialogIfAbsent
import viewext.showDialogNow
import app.ui.ext.showDialogSafely

class OtherLocalTransferFragment : BaseTransferFragment(), DispatchPickerListener {

    private val viewModel: TransferToOtherLocalViewModel by viewModels()
    private var _binding: TransferUploadBinding? = null
    lateinit var analyticsHelper: AnalyticsHelper
    private val binding: TransferUploadBinding
        get() = checkNotNull(_binding)
    private var keyboardListenerHelper: GlobalLayoutRemover? = null

    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { uris -> onFilesSelected(uris) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TransferUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is dropped after super so the view is released; the listeners are detached
        // here because they hold references to views of this layout.
        super.onDestroyView()
        _binding = null
        keyboardListenerHelper?.detach()
        toolbarScrollBinder?.detach()
        toolbarScrollBinder = null
    }

    private fun observeViewModel() {
        viewModel.selectedAccount.observe(viewLifecycleOwner, ::showTransferAmount)
        viewModel.headerData.observe(viewLifecycleOwner, ::bindHeader)
        viewModel.fieldErrorsEvent.observe(viewLifecycleOwner, ::onFieldErrorsRequested)
        viewModel.transferResult.observe(viewLifecycleOwner, ::handleResult)
        viewModel.formValid.observe(viewLifecycleOwner, ::updateCreateButtonEnabled)
        viewModel.templateDetails.observe(viewLifecycleOwner, ::onTemplatesChanged)
        viewModel.commissionAccount.observe(viewLifecycleOwner, ::showRecipientInput)
        viewModel.transferState.observe(viewLifecycleOwner, ::applyTransferState)
        viewModel.dispatchType.observe(viewLifecycleOwner, ::showDispatchType)
        viewModel.commission.observe(viewLifecycleOwner, ::updateCommission)
        viewModel.validationPassed.observe(viewLifecycleOwner, ::onValidated)
        viewModel.documents.observe(viewLifecycleOwner, ::showDocuments)
        viewModel.formData.observe(viewLifecycleOwner, ::applyFormData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupStickyToolbar()
        setupInputs()
        setupListeners()
        observeViewModel()
    }

    private var toolbarScrollBinder: ToolbarScrollBinder? = null
    private fun setupStickyToolbar() {
        // With no toolbar host in the parent, no scroll binding is made and the toolbar stays
        // static.
        val toolbar = ToolbarHost.factory(parentFragment)?.getToolbar()
        if (toolbar != null) toolbarScrollBinder = ToolbarScrollBinder(
            toolbar,
            binding.scrollView,
        ).also { it.attach() }
    }

    private fun setupInputs() {
        // While the keyboard is up, the fixed bottom frame is hidden but keeps its space, and the
        // spacer below it is removed.
        keyboardListenerHelper = requireActivity().observeKeyboardVisibility(
            binding.root,
        ) { keyboardVisible ->
            binding.frame.isInvisible = keyboardVisible
            binding.bottomMargin.isGone = keyboardVisible
        }
        binding.layoutTransferAmountBase.transferAmountInput.apply {
            setFormatter(AmountFormatter())
            setFilters(arrayOf<InputTextFilter>(AmountInputFilter()))
        }
    }

    private fun setupListeners() {

        binding.layoutTransferAmountBase.transferAmountInput.let { input ->
            input.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                // Every amount edit updates the button text and triggers revalidation; the raw
                // text is passed so formatting characters are not stored.
                override fun afterTextChanged(s: Editable) {
                    viewModel.setAmount(input.getRawText())
                    updateButtonText(viewModel.amountText)
                    // Clears any server message shown on the amount field by showError once the
                    // user edits it.
                    input.clearErrorState()
                    viewModel.revalidate()
                }
            })
        }

        binding.layoutTransferDetailsBase.commissionAccountSelect.setOnClickListener(::onCommissionAccountClick)

        binding.layoutTransferDetailsBase.nominationInput.setOnClickListener(::onNominationFieldClick)

        binding.layoutTransferDetailsBase.additionalInfoView.getInput().textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                viewModel.setAdditionalInfo(s.toString())
            }
        })

        binding.layoutTransferDetailsBase.dispatchTypeInput.setOnClickListener(::onDispatchTypeClick)

        binding.layoutRecipientBase.recipientNameInput.let { input ->
            input.textInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
                // Name edits also clear field errors, while account and additional-info edits do
                // not.
                override fun afterTextChanged(s: Editable) {
                    viewModel.setRecipientName(s.toString())
                    input.clearErrorState()
                }
            })
        }

        binding.layoutRecipientBase.recipientAccountInput.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                viewModel.setRecipientAccount(s.toString())
            }
        })

        binding.documentsView.setListener(object : DocumentActionListener {
            override fun onViewClicked(document: UploadDocument) {
                FileOpener.openDocument(requireContext(), document.uriString, document.displayName)
            }

            override fun onDelete(document: UploadDocument) {
                viewModel.removeDocument(document)
            }

            override fun onConfirm(document: UploadDocument) {
                viewModel.confirmDocument(document)
            }

            override fun onAdd() {
                try {
                    // The picker is limited to the document MIME types accepted for upload.
                    filePickerLauncher.launch(UploadMimeTypes.documents().toTypedArray())
                } catch (ignored: ActivityNotFoundException) {
                    // No app can handle the document picker; ignore.
                }
            }
        })

        binding.createButton.getButton().setOnClickListener(::onCreateClick)

        // The request key ties the picker result to the commission account; the same key is passed
        // when the picker is shown.
        AccountPickerFragment.resultCallback(childFragmentManager, this, ::onAccountResult, REQUEST_COMMISSION)

        // The nomination is written to the field and to the view model together so both stay in
        // step.
        NominationSelectionFragment.resultCallback(childFragmentManager, this) { item ->
            binding.layoutTransferDetailsBase.nominationInput.setInputText(item)
            viewModel.setNomination(item)
        }
        TemplateDeleteFragment.resultListener(
            childFragmentManager,
            this,
            TemplateDeleteFragment.NavigationDeleteListener(this)
        )
    }


    private fun onAccountResult(account: Account, amount: CurrencyAmount) {
       onAccountSelected(account, amount)
    }



    private fun onTemplatesChanged(templates: TemplateDetails?) {
        if (templates != null) { showTemplates(templates) }
    }

    private fun showTransferAmount(account: SelectedAccount) {
        val currency = account.currency
        if (currency != null) {
            with(binding.layoutTransferAmountBase) { transferAmountInput.setCurrencyName(currency) }
        }
    }

    private fun bindHeader(data: TransferHeaderViewData) {
        with(binding.transferHeaderView) {
            setHeaderData(data)
            setOnChangeButtonClickListener(::onChangeButtonClicked)
        }
    }

    private fun onChangeButtonClicked(view: View) {
        // The dialog cannot be dismissed by tapping outside; confirming leaves the screen to pick
        // accounts again.
        val dialog = ConfirmDialog.Builder(requireContext())
            .title(getString(R.string.transfer_change_accounts_warning_text))
            .positiveButton(getString(R.string.common_confirm_dialog_action_yes_text))
            .negativeButton(getString(R.string.common_confirm_dialog_action_no_text))
            .cancelable(false)
            .positiveCallback { requireActivity().onBackPressed() }
            .build()
        dialog.showDialogDismissingExisting(childFragmentManager)
    }

    /**
     * The validation data is not used; errors are recomputed from the view model for each field.
     */
    private fun onFieldErrorsRequested(verification: InputValidations) {
        showFieldErrors()
    }

    private fun handleResult(result: ViewResult<*>) {
        // The loading state is cleared by any non-loading result, including errors, so the button
        // cannot stay stuck in loading.
        binding.createButton.setButtonLoading(result is ViewResult.Loading)
        when (result) {
            is ViewResult.Success -> {
                // The success payload is assumed to be a triple of request, response and a flag;
                // any other payload type fails this unchecked cast at the first member access.
                val data = result.data as Tuple3<TransferRequest, TransferResponse, Boolean>
                val request = data.first
                val resultData = data.second
                val useSavedResponse = data.third
                // A warning result code takes priority over both navigation paths: the user must
                // confirm before the view model continues the transfer.
                val shouldShowWarningMessage = resultData.resultCodes?.isWarningCode == true
                if (shouldShowWarningMessage) {
                    val dialog = ConfirmDialog.Builder(requireContext())
                        .title(resultData.resultCodes?.resultDescriptionKey ?: "")
                        .positiveCallback { viewModel.continueAfterWarning() }
                        .build()
                    dialog.showDialogDismissingExisting(childFragmentManager)
                } else if (useSavedResponse) {
                    navigateToResult(
                        request,
                        viewModel.lastResponse?.copy(signRows = resultData.signRows),
                        viewModel.transferType,
                    )
                } else {
                    navigateToResult(request, resultData, viewModel.transferType)
                }
            }

            is ViewResult.Error -> {
                if (result.throwable is TransferResultError) {
                    showError(
                        (result.throwable as TransferResultError).errorCode,
                        (result.throwable as TransferResultError).errorMessage
                    )
                } else {
                    val dialog = ErrorDialog.create(requireActivity())
                    dialog.show(
                        getString(R.string.unexpected_error),
                        Severity.NEGATIVE,
                        ErrorDialog.Length.Standard
                    )
                }
            }

            else -> Unit
        }
    }

    private fun updateCreateButtonEnabled(enabled: Boolean) {
        with(binding.createButton) { setButtonEnabled(enabled) }
    }

    private fun showTemplates(template: TemplateDetails) = with(binding.layoutTemplatesBase) {
        templatesLayout.isVisible = true
        TemplateBinder.bind(templateHeaderView, template) {
            TemplateDeleteFragment
                .newInstance(it)
                .showDialogDismissingExisting(childFragmentManager)
        }
    }

    private fun showRecipientInput(accountInfo: SelectedAccount?) {
        binding.layoutTransferDetailsBase.commissionAccountSelect.setInputText(accountInfo?.accountNumber ?: "")
    }

    private fun applyTransferState(state: TransferValidationResult) {
        logTransferType(state.transferType)
        updateRecipientFields(state.recipientParameters)
        updateDispatchTypeInput(state.dispatchTypes)
    }

    private fun updateCommission(commission: BigDecimal?) {
        // The commission account field is shown only for a positive commission on an unlocked
        // account; null counts as zero.
        binding.layoutTransferDetailsBase.commissionAccountSelect.isVisible =
            (commission ?: BigDecimal.ZERO) > BigDecimal.ZERO && !viewModel.isCommissionAccountLocked()
        // A null commission is shown as "0" in the information text.
        binding.createButton.setInformationText(
            getString(
                R.string.transfer_commission_info_text,
                (commission ?: BigDecimal.ZERO).toString(),
                viewModel.displayCurrency
            )
        )
        updateButtonText(viewModel.amountText)
        switchToInformationButton()
    }

    private fun onValidated(isValid: Boolean) {
        if (isValid) {
            viewModel.proceedAfterValidation()
        }
    }

    private fun switchToInformationButton() {
        val fixedButtonType = binding.createButton.fixedButtonType
        // Only the first switch to the information button resets its enabled state and enlarges
        // the bottom spacer; later commission updates skip this.
        if (fixedButtonType != FixedButtonType.INFORMATION_TEXT) {
            binding.createButton.fixedButtonType = FixedButtonType.INFORMATION_TEXT
            binding.createButton.setButtonEnabled(viewModel.canCreate())
            val bottomMargin = binding.bottomMargin
            val params = bottomMargin.layoutParams as ViewGroup.MarginLayoutParams
            params.height = resources.getDimensionPixelSize(R.dimen.fixed_button_bottom_margin)
            bottomMargin.layoutParams = params
        }
    }

    private fun updateButtonText(amount: String) {
        binding.createButton.getButton().setButtonText(
            getString(
                R.string.transfer_button_text,
                viewModel.amountFormatter.format(amount),
                viewModel.displayCurrency
            )
        )
    }

    private fun updateDispatchTypeInput(availabilityTypes: List<DispatchType>?) {
        with(binding.layoutTransferDetailsBase.dispatchTypeInput) {
            // When no dispatch types are offered, any chosen type is cleared and the field is
            // hidden.
            if (availabilityTypes.isNullOrEmpty()) {
                viewModel.setDispatchType(null)
                setInputText("")
            }
            isVisible = !availabilityTypes.isNullOrEmpty()

            // A chosen type that is no longer in the offered list is cleared too, so a stale
            // choice is never kept after the state changes.
            if(viewModel.selectedDispatchType != null && availabilityTypes.orEmpty().none { it == viewModel.selectedDispatchType }){
                viewModel.setDispatchType(null)
                setInputText("")
            }
        }
    }

    private fun updateRecipientFields(availability: TransferRecipientParameters) {
        with(binding.layoutRecipientBase) {
            recipientNameInput.apply {
                // A null name or account from the state empties the field, replacing any typed
                // text.
                setInputText(availability.recipientName ?: "")
                isEnabled = viewModel.isRecipientNameEditable()
            }
            recipientAccountInput.apply {
                setInputText(availability.recipientAccount ?: "")
                isEnabled = viewModel.isRecipientAccountEditable()
            }
        }
    }

    private fun showDispatchType(type: DispatchType?) = with(binding.layoutTransferDetailsBase) {
        dispatchTypeInput.setInputText(type?.title ?: "")
        // The caption text is set only when a description exists; the info view is hidden
        // otherwise.
        dispatchTypeInfo.isVisible =
            type?.description?.also(dispatchTypeInfo::setCaptionText) != null
    }


    private fun onNominationFieldClick(view: View) {
        requireActivity().hideKeyboard()
        NominationSelectionFragment.newInstance(
            NominationSelectionFragment.Arguments(
                transferType = viewModel.transferType,
                currency = viewModel.sourceCurrency ?: "",
                accNumber = viewModel.sourceAccountNumber ?: "",
                selectedNomination = binding.layoutTransferDetailsBase.nominationInput.getInputText()
            )
        ).showDialogNow(childFragmentManager)
    }

    private fun onCommissionAccountClick(view: View) {
        viewModel.commissionAccounts?.let { availabilityAccounts->
            if(availabilityAccounts.isNotEmpty().not()){
                requireActivity().showErrorMessage(getString(R.string.error_no_commission_accounts))
            }else{
                showAccountPicker(AccountSelection.SingleSelection(availabilityAccounts))
            }
        }
    }

    private fun showFieldErrors() {
        val errors = viewModel.validateField(
            validationMessagesOf(getString(R.string.validation_required_text), getString(R.string.validation_invalid_text), null),
            PaymentField.RECIPIENT_NAME,
        )
        with(binding.layoutRecipientBase) {
            // Recipient name and additional info are reset when valid, but nomination errors are
            // only ever added here and never cleared.
            if (!errors.isEmpty()) {
                recipientNameInput.showErrors(errors, true, true, false)
            } else {
                recipientNameInput.resetInput()
            }
        }
        val nominationErrors = viewModel.validateField(
            validationMessagesOf(getString(R.string.validation_required_text), getString(R.string.validation_invalid_text), null),
            PaymentField.COMMENT,
        )
        if (!nominationErrors.isEmpty()) {
            binding.layoutTransferDetailsBase.nominationInput.showErrors(nominationErrors, true, true, false)
        }
        val additionalErrors = viewModel.validateField(
            validationMessagesOf(getString(R.string.validation_required_text), getString(R.string.validation_invalid_text), null),
            PaymentField.ADDITIONAL_INFO,
        )
        with(binding.layoutTransferDetailsBase.additionalInfoView.getInput()) {
            if (!additionalErrors.isEmpty()) {
                showErrors(additionalErrors, true, true, false)
            } else {
                resetInput()
            }
        }

    }

    private fun showAccountPicker(accounts: AccountSelection) {
        // The current commission account is passed so the picker can mark it as selected.
        val options = AccountPickerFragment.newInstance(
            accounts,
            viewModel.currentCommissionAccount?.accountId,
            viewModel.currentCommissionAccount?.currency,
            REQUEST_COMMISSION
        )
        options.showDialogSafely(childFragmentManager, "AccountPicker", true)
    }

    private fun onCreateClick(view: View) {
        viewModel.createTransfer()
    }

    private fun onAccountSelected(accountSelection: Account, amount: CurrencyAmount) {
        viewModel.selectCommissionAccount(
            toSelectedAccount(accountSelection, amount, amount.isEnabled)
        )
    }

    /**
     * Only the two named categories are logged; null and other categories log nothing.
     */
    private fun logTransferType(transferType: TransferCategory?) {
        when (transferType) {
            TransferCategory.WITHIN_BANK -> {
                val eventValue = "bog_account_transfer"
                analyticsHelper.logUiEvent(
                    category = "transfers",
                    action = "reconfigure_other_transfer",
                    eventValue = eventValue,
                )
            }

            TransferCategory.WITHIN_GEORGIA -> {
                val eventValue = "other_bank_transfer"
                analyticsHelper.logUiEvent(
                    category = "transfers",
                    action = "reconfigure_other_transfer",
                    eventValue = eventValue,
                )
            }

            else -> {}
        }
    }

    private fun showError(code: Int?, message: String?) {
        // Codes 110, 119 and 90 place the message under the amount, nomination and recipient name
        // fields; any other code, including null, shows a general error message.
        when (code) {
            110 -> {
                binding.layoutTransferAmountBase.transferAmountInput.apply {
                    resetState()
                    setInfoText(message)
                }
            }

            119 -> {
                binding.layoutTransferDetailsBase.nominationInput.apply {
                    resetState()
                    setInfoText(message)
                }
            }

            90 -> {
                binding.layoutRecipientBase.recipientNameInput.apply {
                    resetState()
                    setInfoText(message)
                }
            }

            else -> {
                // Falls back to the generic error text when the server gives no message.
                requireActivity().showErrorMessage(
                    message ?: getString(R.string.unexpected_error),
                    ErrorDialog.Length.Standard,
                )
            }
        }
    }

    private fun onDispatchTypeClick(view: View) {
        requireActivity().hideKeyboard()
        // An empty list is treated like null, so tapping does nothing when no dispatch types are
        // available.
        val dispatchTypes =
            viewModel.availableDispatchTypes?.takeIf { dispatchTypes -> dispatchTypes.isNotEmpty() }
        if ( dispatchTypes != null ) {
            // The picker opens after a 500 ms delay, giving the keyboard time to hide first;
            // observing with the fragment as owner drops the callback if the fragment is destroyed
            // meanwhile.
            val delayedTrigger = DelayedLiveData<Unit>()
            delayedTrigger.postValueDelayed(Unit, 500L)
            delayedTrigger.observe(this) {
                // The tag check means repeated taps within the delay open only one picker.
                DispatchPickerDialogFragment.newInstance(dispatchTypes, this)
                    .showDialogIfAbsent(childFragmentManager, TAG_DISPATCH)
            }
        }
    }

    override fun onDispatchTypeSelected(type: DispatchType) {
        viewModel.setDispatchType(type)
        viewModel.revalidate()
    }


    private fun onFilesSelected(uris: List<Uri>) {
        val batch = viewModel.createUploadBatch(uris)
        try {
            // Only the first too-many-files error and then the first too-large error are thrown,
            // so at most one message is shown even when several files fail; the count check wins
            // over the size check.
            batch.errors.all().firstNotNullOfOrNull { it as? TooManyFilesException }?.let { throw it }
            batch.errors.all().firstNotNullOfOrNull { it as? FileTooLargeException }?.let { throw it }
        } catch (e: Exception) {
            if(e is TooManyFilesException) {
                requireActivity().showWarningMessage(getString(R.string.document_form_error_too_many_files, viewModel.maxFilesCount))
            } else if (e is FileTooLargeException){
                requireActivity().showErrorMessage(getString(R.string.document_form_error_too_large_file))
            }
        }

        // Runs whether or not a message was shown, so the batch is still handed to the view model
        // after a warning or error.
        viewModel.uploadDocuments(batch)
    }

    private fun navigateToResult(
        request: TransferRequest,
        response: TransferResponse?,
        nextTransferType: TransferCategory
    ) {

        // Cleared before leaving so the pending transfer is not replayed if this screen is shown
        // again.
        viewModel.setPendingTransfer(null)
        analyticsHelper.logUiEvent(
            vendor = AnalyticsType.FACEBOOK,
            category = "finish_transfer",
        )
        trackTransaction(
            analyticsHelper,
            nextTransferType.toModelType(),
            "finish_transfer",
        )
        TransferResultActivity.Launcher.start(requireContext(), request, response, nextTransferType, false)
        // The activity is finished after starting the result screen, so Back from the result does
        // not return to this form.
        requireActivity().finish()
    }

    private fun showDocuments(docs: List<UploadDocument>) { binding.documentsView.submit(docs) }

    private fun applyFormData(result: TransferToOtherLocalForm.LocalFormData?) {
        applyFormFields(result)
    }

    /**
     * Each field is applied only when present, so null values leave the current input unchanged.
     */
    private fun applyFormFields(data: TransferToOtherLocalForm.LocalFormData?) {
        data?.nameLatin?.let { binding.layoutRecipientBase.recipientNameInput.setInputText(it) }
        data?.accountIban?.let { binding.layoutRecipientBase.recipientAccountInput.setInputText(it) }
        data?.description?.let { comment ->
            viewModel.setNomination(comment)
            binding.layoutTransferDetailsBase.nominationInput.setInputText(comment)
        }
        data?.additionalInfo?.let { additional ->
            binding.layoutTransferDetailsBase.additionalInfoView.getInput().setInputText(additional)
            // Additional info is expanded only when the stored text is non-empty.
            binding.layoutTransferDetailsBase.additionalInfoView.setShowAdditionalInfo(additional.isNotEmpty())
        }
        data?.dispatchType?.let { dispatchType ->
            viewModel.setDispatchType(dispatchType)
        }
        data?.commissionAccount?.let { account ->
            viewModel.selectCommissionAccount(account)
        }
        // An empty amount is skipped, so it never clears an amount already entered.
        data?.amount?.let { amount ->
            val displayAmount = if (amount.isEmpty()) null else amount
            displayAmount?.let { binding.layoutTransferAmountBase.transferAmountInput.setInputText(it) }
        }

        data?.documents?.let { documents ->
           viewModel.setDocuments(documents)
        }

    }

    companion object {
        /**
         * Must match the key used in both the result callback and the picker launch.
         */
        private const val REQUEST_COMMISSION = "select_commission_account"
        private const val TAG_DISPATCH = "DispatchTypeFragmentTag"


        @JvmStatic
        fun create(): OtherLocalTransferFragment {return OtherLocalTransferFragment()}
    }



}

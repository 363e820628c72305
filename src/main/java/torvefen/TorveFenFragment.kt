package torvefen

import accountpicker2.AccountPickerFragment
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import analytics.AnalyticsHelper
import analytics.AnalyticsProvider
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import buttontypes.FixedButtonType
import transfer.city.SelectTransferCityFragment
import countryselect.CountrySelectionDialog
import app.binding2.DocumentUploadBinding
import dialogs.ConfirmationDialog
import transferinfo.DispatchType
import dispatch.toTransferCountry
import app.dispatch.DispatchPickerListener
import dispatchtype.DispatchTypeFragment
import evvavia.ui.DocumentActionListener
import app.ui.ext.GlobalLayoutRemover
import extensions.clearValidationErrors
import app.ui.ext.hideKeyboard
import extensions.observeKeyboard
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import extensions.setCurrencyIcon
import extensions.setPrefilledText
import app.ui.ext.showDialog
import extensions.showFragment
import extensions.textOrEmpty
import foreignmodel.ForeignFormState
import foreignmodel.TorveFenParams
import foreignmodel.TransferKind
import formatters.AmountFormatter
import ge.bog.shared.ViewResult
import ge.bog.shared.dataOrDefault
import ge.bog.shared.upload.FileTooLargeException
import ge.bog.shared.upload.TooManyFilesException
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.TransferToolbarHost
import ge.bog.transfers.presentation.transfer.other.foreign.TransferToOtherForeignViewModel
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import inputfilters.AmountInputFilter
import java.math.BigDecimal
import javax.inject.Inject
import messages.MessageBar
import messages.showErrorMessage
import messages.showWarningMessage
import messagestyle.MessageStyle
import app.nomination.NominationSelectionFragment
import app.transfers.purpose.TransferPurposeFragment
import ui.transferreporting.ReportingCodesFragment
import app.swiftcode.picker.SwiftCodeSearchFragment
import app.swiftcode.picker.SwiftViewType
import templateheader.TemplateHeaderBinder
import app.templates.delete.TemplateDeleteFragment
import transfercommon.logTransferEvent
import transfermodel.ValidationField
import transfermodel.toSelectedAccount
import app.transfer.model.TransferRequest
import transfer.response.TransferResponse
import transfers.R
import app.payment.TemplateDetails
import app.payment.TransferType
import app.uri.UploadDocument
import upload.UploadMimeTypes
import utils.DelayedLiveData
import utils.DocumentOpener
import app.common.ToolbarScrollBinder
import utils.tripleOf

@Suppress("DEPRECATION")
class TorveFenFragment : TorveFenBaseFragment(), DispatchPickerListener {

    companion object {
        @JvmStatic
        fun createInstance(): TorveFenFragment {
            return TorveFenFragment()
        }
    }

    private var _binding: DocumentUploadBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    //------------------------------------------------------------------------------
    // fragment

    private val viewModel: TransferToOtherForeignViewModel by viewModels()

    private var scrollTracker: ToolbarScrollBinder? = null
    private var keyboardObserver: GlobalLayoutRemover? = null

    //------------------------------------------------------------------------------
    // init

    private val filePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { fileUris ->

            val batch = viewModel.createBatch(fileUris)
            try {
                // Only the first TooManyFilesException is thrown; when one is present, any
                // FileTooLargeException is never reported, so at most one message shows per pick.
                batch.report.errors.filterIsInstance<TooManyFilesException>().firstOrNull()?.let { throw it }
                batch.report.errors.filterIsInstance<FileTooLargeException>().firstOrNull()?.let { throw it }
            } catch (e: Exception) {
                // Only these two exception types reach the catch, because the try block rethrows
                // nothing else; the when has no other branch on purpose.
                when (e) {
                    is TooManyFilesException -> requireActivity().showWarningMessage(
                        getString(R.string.document_form_error_too_many_files, viewModel.maxFileCount),
                    )

                    is FileTooLargeException -> requireActivity().showErrorMessage(
                        getString(R.string.document_form_error_too_large_file),
                    )
                }
            }

            // The batch is enqueued even after a size or count error is shown, so a partly
            // rejected pick still passes on whatever the report lets through.
            viewModel.enqueueBatch(batch)
        }

    //------------------------------------------------------------------------------
    // lifecycle

    /**
     * Called to have the fragment instantiate its user interface view.
     * This will be called between [onCreate] and [onViewCreated].
     *
     * If you return a View from here, you will later be called in [onDestroyView] when
     * the view is being released.
     * - **return**
     * Return the View for the fragment's UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DocumentUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called when the view previously created by [onCreateView] has been detached from the fragment.
     * Releases everything that holds on to the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared because the fragment can outlive its view; any access after this
        // throws.
        _binding = null // release binding
        // The keyboard observer is detached but not nulled, unlike scrollTracker.
        keyboardObserver?.detach() // release keyboard observer
        scrollTracker?.detach() // release toolbar scroll tracker
        scrollTracker = null
    }

    /**
     * Called immediately after [onCreateView] has returned.
     *
     * _view_ - The View returned by [onCreateView].
     * _savedInstanceState_ - If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollTracking()
        observeKeyboard()
        setupListeners()
        observeViewModel()
    }

    //------------------------------------------------------------------------------
    // observers

    private fun observeViewModel() {
        viewModel.sourceAccount.observe(viewLifecycleOwner) { account ->
            val currency = account.currency
            if (currency != null) {
                binding.layoutTransferAmountBase.transferAmountInput.setCurrencyIcon(currency)
            }
        }
        viewModel.headerData.observe(viewLifecycleOwner) { headerData ->
            binding.headerView.apply {
                setHeaderData(headerData)
                setOnChangeButtonClickListener {
                    ConfirmationDialog.Builder(requireContext())
                        .setMessage(getString(R.string.transfer_change_accounts_warning_text))
                        .setPositiveText(getString(R.string.common_confirm_dialog_action_yes_text))
                        .setNegativeText(getString(R.string.common_confirm_dialog_action_no_text))
                        .setCancelable(false)
                        .setPositiveAction { requireActivity().onBackPressed() }
                        .build()
                        .showDialog(childFragmentManager)
                }
            }
        }
        viewModel.reportingCodesAvailability.observe(viewLifecycleOwner) { result ->
            val descriptionSelect = binding.layoutTransferDetailsBase.descriptionSelect
            val isAvailable = result.dataOrDefault(false)
            // An unavailable reporting code also clears any earlier choice, so a hidden field
            // cannot keep a stale value.
            if (!isAvailable) {
                binding.layoutTransferDetailsBase.descriptionSelect.inputText = ""
            }
            descriptionSelect.visibility = if (isAvailable) View.VISIBLE else View.GONE
        }
        viewModel.purposeCodesAvailability.observe(viewLifecycleOwner) { result ->
            val purposeSelect = binding.layoutTransferDetailsBase.descriptionPurposeSelect
            val isAvailable = result.dataOrDefault(false)
            // Same rule as for reporting codes: a hidden purpose field is emptied.
            if (!isAvailable) {
                binding.layoutTransferDetailsBase.descriptionPurposeSelect.inputText = ""
            }
            purposeSelect.visibility = if (isAvailable) View.VISIBLE else View.GONE
        }
        viewModel.isFormValid.observe(viewLifecycleOwner) { isValid ->
            binding.createButton.setButtonEnabled(isValid)
        }
        viewModel.templateDetails.observe(viewLifecycleOwner) { templateDetails ->
            if (templateDetails != null) {
                bindTemplate(templateDetails)
            }
        }
        viewModel.commissionAccount.observe(viewLifecycleOwner) { account ->
            binding.layoutTransferDetailsBase.commissionAccountSelect.inputText = account?.name ?: ""
        }
        viewModel.torveFenParams.observe(viewLifecycleOwner) { params ->
            logReconfigureEvent()
            bindRecipientDetails(params)
            updateDispatchTypes(params.dispatchTypes)
        }
        viewModel.validationState.observe(viewLifecycleOwner) {
            showValidationErrors()
        }
        viewModel.dispatchTypeData.observe(viewLifecycleOwner) { dispatchType ->
            val details = binding.layoutTransferDetailsBase
            details.dispatchTypeSelect.inputText = dispatchType?.title ?: ""
            val dispatchTypeSelect = details.dispatchTypeSelect
            val caption = dispatchType?.caption
            // The old caption text stays when the new caption is null; only the select's
            // visibility changes.
            if (caption != null) {
                details.dispatchTypeCaption.captionText = caption
            }
            dispatchTypeSelect.visibility = if (caption != null) View.VISIBLE else View.GONE
        }
        viewModel.commissionAmount.observe(viewLifecycleOwner) { commission ->
            val commissionAccountSelect = binding.layoutTransferDetailsBase.commissionAccountSelect
            val amount = commission ?: BigDecimal.ZERO
            // A null commission counts as zero, and a zero commission hides the account picker,
            // since there is nothing to charge.
            commissionAccountSelect.visibility = if (amount > BigDecimal.ZERO) View.VISIBLE else View.GONE
            binding.createButton.setInformationText(
                getString(
                    R.string.transfer_commission_information_text,
                    (commission ?: BigDecimal.ZERO).toString(),
                    viewModel.currency,
                ),
            )
            // The button label and fixed button are refreshed on every commission update, because
            // both show amount and currency together.
            updateButtonText(viewModel.amountText)
            updateFixedButton()
        }
        // A valid confirmation state triggers the transfer straight away; each true emission sends
        // one confirmTransfer call.
        viewModel.isConfirmationValid.observe(viewLifecycleOwner) { isValid ->
            if (isValid) {
                viewModel.confirmTransfer()
            }
        }
        viewModel.documents.observe(viewLifecycleOwner) { documents ->
            binding.documentsView.submitDocuments(documents)
        }
        viewModel.transferResult.observe(viewLifecycleOwner) { result ->
            binding.createButton.setButtonLoading(result is ViewResult.Loading)
            when (result) {
                is ViewResult.Data -> {
                    val (request, response, isConfirmed) = result.data
                    // A server-side confirmation request wins over everything else: the dialog is
                    // shown and no result screen opens until confirmWarning produces a new result.
                    if (response.confirmation?.requiresConfirmation == true) {
                        ConfirmationDialog.Builder(requireContext())
                            .setMessage(response.confirmation?.message ?: "")
                            .setPositiveAction { viewModel.confirmWarning() }
                            .build()
                            .showDialog(childFragmentManager)
                    } else if (isConfirmed) {
                        // After a confirmed warning the response carries only the new status, so
                        // the earlier full response is reused with that status copied in; if
                        // lastResponse is null the result screen gets null.
                        openTransferResult(request, viewModel.lastResponse?.copy(status = response.status))
                    } else {
                        openTransferResult(request, response)
                    }
                }

                is ViewResult.Error -> {
                    val error = result.error
                    if (error is TransferResultError) {
                        showError(error.errorCode, error.errorMessage, error.requirements)
                    } else {
                        MessageBar.make(requireActivity())
                            .show(
                                getString(R.string.unexpected_error),
                                MessageStyle.NEGATIVE,
                                MessageBar.Duration.Short,
                            )
                    }
                }

                else -> Unit
            }
        }
        viewModel.formData.observe(viewLifecycleOwner) { formData ->
            bindFormData(formData)
        }
        viewModel.isFeedbackVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.torveFenFeedback.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        viewModel.selectedCountryData.observe(viewLifecycleOwner) { country ->
            binding.layoutTransferRecipientBase.recipientCountryNameSelect.inputText = country?.name ?: ""
        }
        // Clearing goes through the view model only; the city input text is not reset here.
        viewModel.clearCityEvent.observe(viewLifecycleOwner) { clear ->
            if (clear) {
                viewModel.setRecipientCity("")
            }
        }
    }

    //------------------------------------------------------------------------------
    // listeners

    private fun setupListeners() {
        val amountInput = binding.layoutTransferAmountBase.transferAmountInput
        amountInput.textInput.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // rawText is read from the input, not from the Editable, so any display formatting
                // from AmountFormatter stays out of the value model.
                viewModel.setAmount(amountInput.rawText)
                updateButtonText(viewModel.amountText)
                // Each amount change asks for a fresh commission, so the fee shown tracks the
                // typed amount.
                viewModel.requestCommission()
                amountInput.clearError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.layoutTransferDetailsBase.commissionAccountSelect.setOnClickListener {
            requireActivity().hideKeyboard()
            val accounts = viewModel.commissionAccounts ?: return@setOnClickListener
            if (accounts.isNotEmpty())
                showAccountPicker(
                    AccountSelection.SingleSelection(accounts)
                )
            else
                requireActivity().showErrorMessage(getString(R.string.error_no_commission_accounts))
        }
        binding.layoutTransferDetailsBase.descriptionInput.setOnClickListener {
            requireActivity().hideKeyboard()
            val reportingCode = viewModel.reportingCode ?: ""
            val purposeCode = viewModel.purposeCode ?: ""
            val countryCode = viewModel.recipientCountryCode
            NominationSelectionFragment.newInstance(
                NominationSelectionFragment.Arguments(
                    TransferKind.FOREIGN,
                    reportingCode,
                    purposeCode,
                    binding.layoutTransferDetailsBase.descriptionInput.inputText,
                    countryCode,
                ),
            ).showFragment(childFragmentManager)
        }
        binding.layoutTransferDetailsBase.additionalInputView.input.textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.setAdditionalInfo(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.layoutTransferDetailsBase.dispatchTypeSelect.setOnClickListener {
            requireActivity().hideKeyboard()
            // Nothing opens when dispatch types are null or empty; the tap only hides the
            // keyboard.
            viewModel.dispatchTypes?.takeIf { it.isNotEmpty() }?.also { dispatchTypes ->
                // opens the picker after a short delay
                DelayedLiveData<Unit>().apply {
                    // The picker is shown 500 ms later, after the keyboard has had time to hide.
                    // The observer uses the fragment, not viewLifecycleOwner, as its owner.
                    postValueDelayed(Unit, 500L)
                    observe(this@TorveFenFragment) {
                        DispatchTypeFragment.newInstance(dispatchTypes, this@TorveFenFragment)
                            .showFragment(childFragmentManager, "DispatchTypeFragmentTag")
                    }
                }
            }
        }
        binding.layoutTransferRecipientBase.recipientNameInput.apply {
            textInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setRecipientName(s.toString())
                    clearError()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding.layoutTransferRecipientBase.recipientBankCodeInput.apply {
            setEndIconImageSmallClickListener {
                requireActivity().hideKeyboard()
                SwiftCodeSearchFragment.newInstance(
                    inputText,
                    SwiftViewType.RECIPIENT,
                ).showFragment(childFragmentManager, null)
            }
        }
        binding.layoutTransferRecipientBase.intermediaryBankCodeInput.apply {
            setEndIconImageSmallClickListener {
                requireActivity().hideKeyboard()
                SwiftCodeSearchFragment.newInstance(
                    inputText,
                    SwiftViewType.INTERMEDIATE,
                ).showFragment(childFragmentManager, null)
            }
        }
        binding.layoutTransferRecipientBase.recipientCountryNameSelect.apply {
            setOnClickListener {
                requireActivity().hideKeyboard()
                CountrySelectionDialog
                    .newInstance(
                        getString(R.string.transfer_recipient_country_hint_required).removeSuffix("*"),
                        viewModel.countries,
                    )
                    .showFragment(childFragmentManager, null)
            }
        }

        binding.layoutTransferRecipientBase.recipientCityNameInput.apply {
            setEndIconImageSmallClickListener {
                requireActivity().hideKeyboard()
                SelectTransferCityFragment.newInstance(
                    getString(R.string.transfer_recipient_city_hint_required).removeSuffix("*"),
                    viewModel.selectedCountry?.code,
                )
                    .showFragment(childFragmentManager, null)
            }
        }
        binding.layoutTransferDetailsBase.descriptionSelect.setOnClickListener {
            requireActivity().hideKeyboard()
            ReportingCodesFragment
                .newInstance(
                    getString(R.string.transfer_description_select_hint_required).removeSuffix("*"),
                    viewModel.recipientSwiftCode ?: "",
                )
                .showFragment(childFragmentManager, null)
        }

        binding.layoutTransferDetailsBase.descriptionPurposeSelect.setOnClickListener {
            requireActivity().hideKeyboard()
            TransferPurposeFragment
                .newInstance(
                    getString(R.string.transfer_choose_description_purpose).removeSuffix("*"),
                    viewModel.purposeCode ?: "",
                )
                .showFragment(childFragmentManager, null)
        }

        binding.documentsView.setListener(object : DocumentActionListener {
            override fun onAddClicked() {
                try {
                    filePickerLauncher.launch(UploadMimeTypes.supported().toTypedArray())
                } catch (e: ActivityNotFoundException) {
                    // no app can pick documents
                }
            }

            override fun onDeleteClicked(document: UploadDocument) {
                viewModel.removeDocument(document)
            }

            override fun onOpenClicked(document: UploadDocument) {
                DocumentOpener.open(requireContext(), document.uri, document.mimeType)
            }

            override fun onEntryRemoveClicked(document: UploadDocument) {
                viewModel.removeDocumentEntry(document)
            }
        })

        binding.createButton.button.setOnClickListener { viewModel.createTransfer() }
        binding.torveFenFeedback.setOnDescriptionButtonClicked { showTransferErrorDialog() }

        // This listener adds to the TextWatcher above on the same field, so setRecipientName runs
        // twice per edit.
        binding.layoutTransferRecipientBase.recipientNameInput.textInput.addTextChangedListener {
            viewModel.setRecipientName(it.textOrEmpty())
        }
        binding.layoutTransferRecipientBase.recipientBankCodeInput.textInput.addTextChangedListener {
            viewModel.setRecipientBankCode(it.textOrEmpty())
        }
        binding.layoutTransferRecipientBase.intermediaryBankCodeInput.textInput.addTextChangedListener {
            viewModel.setIntermediaryBankCode(it.textOrEmpty())
        }
        binding.layoutTransferRecipientBase.recipientCityNameInput.textInput.addTextChangedListener {
            viewModel.setRecipientCity(it.textOrEmpty())
        }
        binding.layoutTransferRecipientBase.recipientAddressInput.textInput.addTextChangedListener {
            viewModel.setRecipientAddress(it.textOrEmpty())
        }
        // The true flag marks this as a user choice, unlike the false passed when prefilling from
        // saved form data or IBAN info.
        CountrySelectionDialog.setResultListener(childFragmentManager, this) { selectedCountry ->
            viewModel.selectCountry(selectedCountry, true)
        }
        // Setting the city text goes through the text listener below, which passes it on to
        // setRecipientCity.
        SelectTransferCityFragment.setResultListener(childFragmentManager, this) { (city) ->
            binding.layoutTransferRecipientBase.recipientCityNameInput.inputText = city
        }
        ReportingCodesFragment.setResultListener(childFragmentManager, this) { selectedReportingCode ->
            val code = selectedReportingCode.code ?: ""
            viewModel.setReportingCode(code)
            binding.layoutTransferDetailsBase.descriptionSelect.inputText = code
        }
        TransferPurposeFragment.setResultListener(childFragmentManager, this) { selectedPurposeCode ->
            val code = selectedPurposeCode.code ?: ""
            viewModel.setPurposeCode(code)
            binding.layoutTransferDetailsBase.descriptionPurposeSelect.inputText = code
        }
        SwiftCodeSearchFragment.setResultListener(childFragmentManager, this) { viewType, (swiftCode) ->
            when (viewType) {
                SwiftViewType.RECIPIENT -> {
                    viewModel.setRecipientSwiftCode(swiftCode)
                    // setText fires the bank code text listener, so setRecipientBankCode is called
                    // on top of setRecipientSwiftCode.
                    binding.layoutTransferRecipientBase.recipientBankCodeInput.textInput.setText(swiftCode ?: "")
                }

                // The intermediary code is only set through the field text; its text listener
                // updates the view model.
                SwiftViewType.INTERMEDIATE -> {
                    binding.layoutTransferRecipientBase.intermediaryBankCodeInput.textInput.setText(swiftCode ?: "")
                }

                else -> Unit
            }
        }
        // This request key must match the one in showAccountPicker, or the result never reaches
        // this listener.
        AccountPickerFragment.setResultListener(
            childFragmentManager,
            this,
            { account: Account, currencyAmount: CurrencyAmount ->
                selectAccount(account, currencyAmount)
            },
            "select_commission_account",
        )
        NominationSelectionFragment.setResultListener(childFragmentManager, this) { nomination ->
            binding.layoutTransferDetailsBase.descriptionInput.inputText = nomination
            viewModel.setDescription(nomination)
        }
        TemplateDeleteFragment.observeDeleteResult(
            childFragmentManager,
            this,
            TemplateDeleteFragment.ResultHandler(this),
        )
    }

    override fun onDispatchTypeSelected(dispatchType: DispatchType) {
        viewModel.setDispatchType(dispatchType)
        viewModel.requestCommission()
    }
    //------------------------------------------------------------------------------
    // view

    fun showError(errorCode: Int?, errorMessage: String?, requirements: String?) {
        // These numbers are server error codes. Each known one marks a single field; any other
        // code falls back to a message bar, or to the generic error text if the message is null.
        when (errorCode) {
            90 -> {
                binding.layoutTransferRecipientBase.recipientNameInput.apply {
                    markAsError()
                    infoText = errorMessage
                }
            }

            110 -> {
                binding.layoutTransferAmountBase.transferAmountInput.apply {
                    markAsError()
                    infoText = errorMessage
                }
            }

            119 -> {
                binding.layoutTransferDetailsBase.descriptionInput.apply {
                    markAsError()
                    infoText = errorMessage
                }
            }

            // requirements comes as HTML; null is shown as empty text.
            668 -> { // Requirements
                showTransferErrorDialog()
                binding.torveFenFeedback.setDescription(
                    HtmlCompat.fromHtml(requirements ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY),
                )
            }

            else -> requireActivity().showErrorMessage(
                errorMessage ?: getString(R.string.unexpected_error),
                MessageBar.Duration.Short,
            )
        }
    }

    /**
     * Each field is applied only when present, so a partial form state leaves the other inputs as
     * they are. A null formData changes nothing except the swift code line at the end.
     */
    private fun bindFormData(formData: ForeignFormState.ForeignFormData?) {
        formData?.recipientName?.let {
            binding.layoutTransferRecipientBase.recipientNameInput.inputText = it
        }
        formData?.recipientBankCode?.let {
            binding.layoutTransferRecipientBase.recipientBankCodeInput.inputText = it
        }
        formData?.intermediaryBankCode?.let {
            binding.layoutTransferRecipientBase.intermediaryBankCodeInput.inputText = it
        }
        formData?.recipientCountry?.let { viewModel.selectCountry(it, false) }
        formData?.recipientCity?.let {
            binding.layoutTransferRecipientBase.recipientCityNameInput.inputText = it
        }
        formData?.recipientAddress?.let {
            binding.layoutTransferRecipientBase.recipientAddressInput.inputText = it
        }
        formData?.description?.let {
            viewModel.setDescription(it)
            binding.layoutTransferDetailsBase.descriptionInput.inputText = it
        }
        formData?.reportingCode?.let {
            viewModel.setReportingCode(it)
            binding.layoutTransferDetailsBase.descriptionSelect.inputText = it
        }
        formData?.purposeCode?.let {
            viewModel.setPurposeCode(it)
            binding.layoutTransferDetailsBase.descriptionPurposeSelect.inputText = it
        }
        formData?.additionalInfo?.let { info ->
            val additionalInputView = binding.layoutTransferDetailsBase.additionalInputView
            additionalInputView.input.inputText = info
            additionalInputView.isShowAdditionalInfo = info.isNotEmpty()
        }
        formData?.dispatchType?.let {
            viewModel.setDispatchType(it)
        }
        formData?.commissionAccount?.let {
            viewModel.selectCommissionAccount(it)
        }
        // An empty amount is skipped so that it does not overwrite or reset the amount input.
        formData?.amount?.takeIf { it.isNotEmpty() }?.let {
            binding.layoutTransferAmountBase.transferAmountInput.inputText = it
        }
        formData?.documents?.let {
            viewModel.restoreDocuments(it)
        }
        // A saved bank code takes priority; otherwise the current swift code is written back
        // unchanged.
        viewModel.setRecipientSwiftCode(formData?.recipientBankCode ?: viewModel.recipientSwiftCode)
    }

    //------------------------------------------------------------------------------
    // functions

    private fun updateDispatchTypes(dispatchTypes: List<DispatchType>?) {
        val dispatchTypeSelect = binding.layoutTransferDetailsBase.dispatchTypeSelect
        val hasDispatchTypes = !dispatchTypes.isNullOrEmpty()
        // When no dispatch types are offered, the selection is cleared and the field hidden.
        if (!hasDispatchTypes) {
            viewModel.setDispatchType(null)
            dispatchTypeSelect.inputText = ""
        }
        dispatchTypeSelect.visibility = if (hasDispatchTypes) View.VISIBLE else View.GONE
        // a selected dispatch type that is no longer offered is reset
        if (viewModel.selectedDispatchType != null &&
            dispatchTypes?.contains(viewModel.selectedDispatchType) == false
        ) {
            viewModel.setDispatchType(null)
            dispatchTypeSelect.inputText = ""
        }
    }

    /**
     * The currently selected account is passed as the preselection; the request key must match the
     * one in setupListeners.
     */
    private fun showAccountPicker(accountList: AccountSelection) {
        val selectedAccountId = viewModel.selectedAccount?.id
        AccountPickerFragment.newInstance(
            accountList,
            selectedAccountId,
            viewModel.selectedAccount?.currency,
            "select_commission_account",
        ).showDialog(childFragmentManager, "AccountPicker", true)
    }

    private fun openTransferResult(request: TransferRequest, response: TransferResponse?) {
        analyticsHelper.logEvent(AnalyticsProvider.FACEBOOK, "finish_transfer")
        analyticsHelper.logTransferEvent(TransferType.FOREIGN, "finish_transfer")
        TransferResultActivity.start(requireContext(), request, response, TransferKind.FOREIGN, false)
        // The activity is finished after starting the result screen, so back cannot return to a
        // sent form.
        requireActivity().finish()
    }

    private fun bindTemplate(templateDetails: TemplateDetails) {
        binding.layoutTemplatesBase.templatesLayout.visibility = View.VISIBLE
        TemplateHeaderBinder.bind(binding.layoutTemplatesBase.templateHeaderView, templateDetails) { templateId ->
            TemplateDeleteFragment.newInstance(templateId).showDialog(childFragmentManager)
        }
    }

    private fun updateButtonText(amount: String) {
        binding.createButton.button.buttonText = getString(
            R.string.transfer_create_button_text,
            viewModel.amountFormatter.format(amount),
            viewModel.currency,
        )
    }

    private val toolbarHost: TransferToolbarHost?
        get() = TransferToolbarHost.from(parentFragment)

    /**
     * Setup toolbar scroll tracking for the form
     */
    private fun setupScrollTracking() {
        // Tracking starts only when the parent fragment provides a toolbar host; otherwise
        // scrollTracker stays null.
        val toolbar = toolbarHost?.toolbarView
        if (toolbar != null) {
            val tracker = ToolbarScrollBinder(toolbar, binding.scrollView)
            scrollTracker = tracker
            tracker.attach()
        }
    }

    private fun bindRecipientDetails(params: TorveFenParams?) {
        val ibanInfo = params?.ibanInfo
        // The country is cleared when params or ibanInfo is null, since selectCountry is always
        // called.
        viewModel.selectCountry(ibanInfo?.toTransferCountry(), false)
        binding.layoutTransferRecipientBase.recipientBankCodeInput.setPrefilledText(ibanInfo?.swiftCode)
        binding.layoutTransferRecipientBase.recipientCountryNameSelect.setPrefilledText(ibanInfo?.countryName)
        binding.layoutTransferRecipientBase.recipientCityNameInput.setPrefilledText(ibanInfo?.city)
    }

    private fun updateFixedButton() {
        val currentType = binding.createButton.fixedButtonType
        val requiredType = FixedButtonType.INFORMATION_TEXT
        // The layout changes only on the first switch, so repeated commission updates do not reset
        // the margin each time.
        if (currentType != requiredType) {
            binding.createButton.fixedButtonType = requiredType
            binding.createButton.setButtonEnabled(viewModel.canCreate)
            val bottomMargin = binding.bottomMargin
            val layoutParams = bottomMargin.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.fixed_button_information_margin)
            bottomMargin.layoutParams = layoutParams
        }
    }

    private fun showValidationErrors() {
        val recipientNameErrors = viewModel.validationErrors(
            tripleOf(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            ValidationField.RECIPIENT_NAME,
        )
        val recipientNameInput = binding.layoutTransferRecipientBase.recipientNameInput
        if (!recipientNameErrors.isEmpty()) {
            recipientNameInput.showErrors(recipientNameErrors, true, true, false)
        } else {
            recipientNameInput.clearValidationErrors()
        }

        val recipientCityErrors = viewModel.validationErrors(
            tripleOf(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            ValidationField.RECIPIENT_CITY,
        )
        val recipientCityInput = binding.layoutTransferRecipientBase.recipientCityNameInput
        if (!recipientCityErrors.isEmpty()) {
            recipientCityInput.showErrors(recipientCityErrors, true, true, false)
        } else {
            recipientCityInput.clearValidationErrors()
        }

        val recipientAddressErrors = viewModel.validationErrors(
            tripleOf(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            ValidationField.RECIPIENT_ADDRESS,
        )
        val recipientAddressInput = binding.layoutTransferRecipientBase.recipientAddressInput
        if (!recipientAddressErrors.isEmpty()) {
            recipientAddressInput.showErrors(recipientAddressErrors, true, true, false)
        } else {
            recipientAddressInput.clearValidationErrors()
        }

        val commentErrors = viewModel.validationErrors(
            tripleOf(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            ValidationField.COMMENT,
        )
        // Unlike the other fields, description errors are never cleared here once shown.
        if (!commentErrors.isEmpty()) {
            binding.layoutTransferDetailsBase.descriptionInput.showErrors(commentErrors, true, true, false)
        }

        val additionalInfoErrors = viewModel.validationErrors(
            tripleOf(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            ValidationField.ADDITIONAL_INFO,
        )
        val additionalInfoInput = binding.layoutTransferDetailsBase.additionalInputView.input
        if (!additionalInfoErrors.isEmpty()) {
            additionalInfoInput.showErrors(additionalInfoErrors, true, true, false)
        } else {
            additionalInfoInput.clearValidationErrors()
        }
    }

    /**
     * Shows the details of the last transfer error after a short delay.
     */
    private fun showTransferErrorDialog() {
        requireActivity().hideKeyboard()
        // Without error details nothing is shown, and the keyboard is still hidden.
        val details = viewModel.transferError?.details ?: return
        DelayedLiveData<Unit>().apply {
            postValueDelayed(Unit, 500L)
            observe(this@TorveFenFragment) {
                TransferRequirementsFragment.newInstance(details).showFragment(childFragmentManager)
            }
        }
    }

    private fun observeKeyboard() {
        // Hiding the frame and bottom margin while the keyboard is up keeps the fixed button from
        // sitting over the input.
        keyboardObserver = requireActivity().observeKeyboard(binding.root) { isShown ->
            binding.frame.visibility = if (isShown) View.INVISIBLE else View.VISIBLE
            binding.bottomMargin.visibility = if (isShown) View.GONE else View.VISIBLE
        }
        val amountInput = binding.layoutTransferAmountBase.transferAmountInput
        // The formatter and filter are set here so they are in place before any prefill reaches
        // the amount input.
        amountInput.setFormatter(AmountFormatter())
        amountInput.setFilters(arrayOf(AmountInputFilter()))
    }

    private fun logReconfigureEvent() {
        analyticsHelper.logEvent(
            eventName = "transfers",
            action = "reconfigure_other_transfer",
            label = "foreign_bank_transfer",
        )
    }

    private fun selectAccount(account: Account, currencyAmount: CurrencyAmount) {
        // The account's available amount is passed as the balance of the commission account.
        viewModel.selectCommissionAccount(toSelectedAccount(account, currencyAmount, currencyAmount.availableAmount))
    }
    //------------------------------------------------------------------------------
}

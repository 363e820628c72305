/*
 * Runs the foreign-bank transfer form: amount, commission account, dispatch type, description and
 * purpose codes, recipient details and supporting documents. Text watchers, click handlers and
 * child-dialog result callbacks push user input into TransferToOtherForeignViewModel. That view
 * model's LiveData streams flow back to fill fields, toggle visibility, show errors and enable the
 * submit button. The view binding exists only between onCreateView and onDestroyView, and
 * onViewCreated sets up scroll tracking, keyboard handling, listeners and observers in that order.
 * Submitting calls createTransfer, and the result observer then shows a warning, marks the failing
 * field, or opens the result screen and finishes the activity.
 */
package torvefen

import accountpicker2.AccountPickerFragment
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import analytics.AnalyticsHelper
import analytics.AnalyticsType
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
import fixedbutton.FixedButtonType
import transfer.city.SelectTransferCityFragment
import countryselect.CountrySelectionDialog
import app.binding2.DocumentUploadBinding
import dialog2.ConfirmDialog
import transferinfo.DispatchType
import transferinfo.toTransferCountry
import app.dispatch.DispatchPickerListener
import app.dispatch.DispatchPickerDialogFragment
import evvavia.ui.DocumentActionListener
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.hideKeyboard
import app.ui.ext.observeKeyboardVisibility
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.setCurrencyName
import app.ui.ext.setInputTextDisableIfFilled
import app.ui.ext.showDialogIfAbsent
import app.ui.ext.showDialogSafely
import app.ui.ext.toStringOrEmpty
import app.transfer3.TransferToOtherForeignForm
import app.transfer3.TransferValidationResult
import app.transfer3.TransferCategory
import app.transfer3.toModelType
import app.transfer3.TransferCountry
import app.swift.SwiftCode
import app.swiftcode.picker.SwiftTypeListener
import ge.bog.shared.ViewResult
import ge.bog.shared.valueOr
import ge.bog.shared.upload.FileTooLargeException
import ge.bog.shared.upload.TooManyFilesException
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.ToolbarHost
import ge.bog.transfers.presentation.transfer.other.foreign.TransferToOtherForeignViewModel
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import inputfilter.AmountInputFilter
import java.math.BigDecimal
import javax.inject.Inject
import alerts.ErrorDialog
import ui.status.Severity
import app.nomination.NominationSelectionFragment
import app.transfers.purpose.TransferPurposeFragment
import ui.transferreporting.ReportingCodesFragment
import app.swiftcode.picker.SwiftCodeSearchFragment
import app.swiftcode.picker.SwiftViewType
import app.templates.TemplateBinder
import app.templates.delete.TemplateDeleteFragment
import app.templates.delete.trackTransaction
import app.account2.PaymentField
import app.account2.toSelectedAccount
import app.transfer.model.TransferRequest
import transfer.response.TransferResponse
import transfers.R
import app.payment.TemplateDetails
import app.uri.UploadDocument
import uploads.UploadMimeTypes
import app.common.DelayedLiveData
import common.FileOpener
import app.common.ToolbarScrollBinder
import app.common.tuple3

/**
 * Hosts the form inside TorveFenBaseFragment and receives the dispatch type chosen in
 * DispatchPickerDialogFragment through onDispatchTypeSelected.
 */
@Suppress("DEPRECATION")
class TorveFenFragment : TorveFenBaseFragment(), DispatchPickerListener {

    companion object {
        @JvmStatic
        fun createInstance(): TorveFenFragment {
            return TorveFenFragment()
        }
    }

    /**
     * Holds the inflated layout. It is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: DocumentUploadBinding? = null
    /**
     * Throws a NullPointerException if read outside the view's lifetime. Every use below runs from
     * view callbacks or observers bound to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    //------------------------------------------------------------------------------
    // fragment

    private val viewModel: TransferToOtherForeignViewModel by viewModels()

    /**
     * Created only when the activity provides a toolbar. It stays null otherwise, so the detach in
     * onDestroyView is skipped.
     */
    private var scrollTracker: ToolbarScrollBinder? = null
    /**
     * Returned by observeKeyboardVisibility in observeKeyboard and detached in onDestroyView.
     */
    private var keyboardObserver: GlobalLayoutRemover? = null

    //------------------------------------------------------------------------------
    // init

    private val filePickerLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { fileUris ->

            val batch = viewModel.createBatch(fileUris)
            // Throwing the first matching exception sends it into the single when below. When a
            // batch holds both kinds of error, only the too-many-files warning is shown, because
            // that check runs first.
            try {
                batch.errors.getExceptions().filterIsInstance<TooManyFilesException>().firstOrNull()?.let { throw it }
                batch.errors.getExceptions().filterIsInstance<FileTooLargeException>().firstOrNull()?.let { throw it }
            } catch (e: Exception) {
                // Any other exception type falls through without a dialog. Either way the batch is
                // still queued afterwards.
                when (e) {
                    is TooManyFilesException -> ErrorDialog.create(requireActivity()).show(
                        getString(R.string.document_form_error_too_many_files, viewModel.maxFileCount),
                        Severity.WARNING,
                    )

                    is FileTooLargeException -> ErrorDialog.create(requireActivity()).show(
                        getString(R.string.document_form_error_too_large_file),
                        Severity.NEGATIVE,
                    )
                }
            }

            // Queued whether or not an error dialog was shown.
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
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = DocumentUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Called when the view previously created by [onCreateView] has been detached from the fragment.
     * Releases everything that holds on to the fragment's view.
     */
    override fun onDestroyView() {
        // The binding is cleared after super returns. Observers bound to viewLifecycleOwner stop
        // at this point, so they no longer touch the binding.
        super.onDestroyView()
        _binding = null // release binding
        keyboardObserver?.detach() // release keyboard observer
        scrollTracker?.detach() // release toolbar scroll tracker
        // Nulled so that a later setupScrollTracking, after the view is recreated, starts from a
        // fresh tracker.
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
        // Runs first so the toolbar reacts to the scroll view from the start.
        setupScrollTracking()
        // Besides the keyboard observer, this installs the amount formatter and input filter. They
        // are in place before observeViewModel can write a restored amount into the field.
        observeKeyboard()
        setupListeners()
        // Observers are attached last, so data that the view model replays lands on fields whose
        // listeners are already set up.
        observeViewModel()
    }

    //------------------------------------------------------------------------------
    // observers

    private fun observeViewModel() {
        // Shows the commission account's currency next to the amount field. A null currency leaves
        // the previous label unchanged.
        viewModel.getCommissionAccountLiveData().observe(viewLifecycleOwner) { account ->
            val currency = account.currencyAccountCurrency
            if (currency != null) {
                binding.sectionOne.input.setCurrencyName(currency)
            }
        }
        viewModel.getSummaryLiveData().observe(viewLifecycleOwner) { headerData ->
            binding.transferHeader.apply {
                setHeaderData(headerData)
                // The change button asks for confirmation first. Confirming goes back through the
                // activity's back handling, leaving this form.
                setOnChangeButtonClickListener {
                    ConfirmDialog.Builder(requireContext())
                        .setTitle(getString(R.string.transfer_change_accounts_warning_text))
                        .setConfirmText(getString(R.string.common_confirm_dialog_action_yes_text))
                        .setCancelText(getString(R.string.common_confirm_dialog_action_no_text))
                        .setOnConfirm { requireActivity().onBackPressed() }
                        .build()
                        .showDialogSafely(childFragmentManager, null)
                }
            }
        }
        viewModel.getReportingCodesAvailable().observe(viewLifecycleOwner) { result ->
            val descriptionSelect = binding.sectionTwo.inputFour
            // valueOr(false) makes any result without a value count as unavailable, which hides
            // the field.
            val isAvailable = result.valueOr(false)
            if (!isAvailable) {
                // The text is cleared before hiding, so a code from an earlier state stays out of
                // view.
                binding.sectionTwo.inputFour.inputText = ""
            }
            descriptionSelect.visibility = if (isAvailable) View.VISIBLE else View.GONE
        }
        viewModel.getPurposeCodesAvailable().observe(viewLifecycleOwner) { result ->
            val purposeSelect = binding.sectionTwo.inputFive
            // The purpose code field follows the same rule as the reporting code field above:
            // cleared and hidden unless the result holds true.
            val isAvailable = result.valueOr(false)
            if (!isAvailable) {
                binding.sectionTwo.inputFive.inputText = ""
            }
            purposeSelect.visibility = if (isAvailable) View.VISIBLE else View.GONE
        }
        // The submit button's enabled state follows this stream. updateFixedButton also sets it
        // once from isCanSubmit.
        viewModel.getCanSubmitLiveData().observe(viewLifecycleOwner) { isValid ->
            binding.submitButton.setButtonEnabled(isValid)
        }
        viewModel.getTemplateLiveData().observe(viewLifecycleOwner) { templateDetails ->
            if (templateDetails != null) {
                // A null template leaves the template header in its layout state. bindTemplate
                // only ever makes it visible.
                bindTemplate(templateDetails)
            }
        }
        // A cleared commission account empties the field text.
        viewModel.selectedCommissionAccountLiveData.observe(viewLifecycleOwner) { account ->
            binding.sectionTwo.inputThree.inputText = account?.currencyAccountNumber ?: ""
        }
        // Each new validation result logs an analytics event, pre-fills recipient fields from the
        // IBAN info, and refreshes which dispatch types can be picked.
        viewModel.getAccountsLiveData().observe(viewLifecycleOwner) { params ->
            logReconfigureEvent()
            bindRecipientDetails(params)
            updateDispatchTypes(params.dispatchTypes)
        }
        viewModel.getFeeLiveData().observe(viewLifecycleOwner) {
            // Runs after every fee update, because the field validators are built from the view
            // model's current state.
            showValidationErrors()
        }
        viewModel.getDispatchTypeLiveData().observe(viewLifecycleOwner) { dispatchType ->
            val details = binding.sectionTwo
            details.inputTwo.inputText = dispatchType?.dispatchTypeName ?: ""
            val caption = dispatchType?.dispatchTypeInfoText
            // The old caption text stays when the new caption is null; only the caption's
            // visibility changes.
            if (caption != null) {
                details.feedback.setCaptionText(caption)
            }
            // When the caption is null it is hidden rather than cleared.
            details.feedback.visibility = if (caption != null) View.VISIBLE else View.GONE
        }
        viewModel.commissionAmountLiveData.observe(viewLifecycleOwner) { commission ->
            val commissionAccountSelect = binding.sectionTwo.inputThree
            // BigDecimal comparison ignores scale, so a commission of 0.00 also hides the
            // commission account field, while 1.50 shows it. A null commission is treated as zero,
            // which makes the information text read "0".
            val amount = commission ?: BigDecimal.ZERO
            commissionAccountSelect.visibility = if (amount > BigDecimal.ZERO) View.VISIBLE else View.GONE
            binding.submitButton.setInformationText(
                getString(
                    R.string.transfer_commission_information_text,
                    (commission ?: BigDecimal.ZERO).toString(),
                    viewModel.getCurrencyOrEmpty(),
                ),
            )
            // The button text is refreshed here too, because the total can change when the
            // commission changes, not only when the amount does.
            updateButtonText(viewModel.totalAmount)
            // Switches the fixed button to the information-text style the first time a commission
            // arrives. Later calls change nothing.
            updateFixedButton()
        }
        viewModel.isConfirmationValid.observe(viewLifecycleOwner) { isValid ->
            if (isValid) {
                // Confirmation is sent only when the view model reports true. A false value does
                // nothing.
                viewModel.confirmTransfer()
            }
        }
        viewModel.documents.observe(viewLifecycleOwner) { documents ->
            binding.documentUpload.setDocuments(documents)
        }
        viewModel.getTransferResultLiveData().observe(viewLifecycleOwner) { result ->
            binding.submitButton.setButtonLoading(result is ViewResult.Loading)
            when (result) {
                is ViewResult.Success -> {
                    // The triple holds the sent request, the server response and whether this
                    // result came from a confirmed transfer.
                    val (request, response, isConfirmed) = result.data
                    // A warning result code takes priority over opening the result screen.
                    // Confirming the dialog resets the transfer so the user can submit again.
                    if (response.resultCodes?.isWarningCode == true) {
                        ConfirmDialog.Builder(requireContext())
                            .setTitle(response.resultCodes?.resultDescriptionKey ?: "")
                            .setOnConfirm { viewModel.resetTransfer() }
                            .build()
                            .showDialogSafely(childFragmentManager, null)
                    } else if (isConfirmed) {
                        // For a confirmed transfer, the value passed on is a copy of the selected
                        // source account carrying the response's sign rows. With no selected
                        // source account, null is passed.
                        openTransferResult(request, viewModel.getSelectedSourceAccount()?.copy(signRows = response.signRows))
                    } else {
                        openTransferResult(request, response)
                    }
                }

                is ViewResult.Error -> {
                    val error = result.error
                    if (error is TransferResultError) {
                        // Transfer errors go to showError, which may mark a single field instead
                        // of showing a dialog.
                        showError(error.errorCode, error.errorDescription, error.requirements)
                    } else {
                        ErrorDialog.create(requireActivity())
                            .show(
                                getString(R.string.unexpected_error),
                                Severity.NEGATIVE,
                                ErrorDialog.Duration.Short,
                            )
                    }
                }

                else -> Unit
            }
        }
        // Restores saved form values; see bindFormData for which fields are written.
        viewModel.getFormStateLiveData().observe(viewLifecycleOwner) { formData ->
            bindFormData(formData)
        }
        // The document feedback view is shown or hidden following this stream; clicking it opens
        // the requirements dialog.
        viewModel.getSubmitEnabledLiveData().observe(viewLifecycleOwner) { isVisible ->
            binding.documentFeedback.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
        viewModel.getSelectedCountryLiveData().observe(viewLifecycleOwner) { country ->
            binding.sectionThree.recipientCountryNameSelect.inputText = country?.countryDesc ?: ""
        }
        // When the stream reports true, the city is reset in the view model to an empty string.
        viewModel.getCityClearedLiveData().observe(viewLifecycleOwner) { clear ->
            if (clear) {
                viewModel.setRecipientCity("")
            }
        }
    }

    //------------------------------------------------------------------------------
    // listeners

    private fun setupListeners() {
        // rawText is read instead of the displayed text, because the field shows formatted output.
        val amountInput = binding.sectionOne.input
        amountInput.textInput.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // On each edit the amount is stored, the button text is recomputed from the new
                // total, and commission is requested again.
                viewModel.setAmount(amountInput.rawText)
                updateButtonText(viewModel.totalAmount)
                viewModel.requestCommission()
                // Clears any server error placed on this field by showError, so it disappears as
                // soon as the user edits the amount.
                amountInput.clearError()
                amountInput.infoText = null
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.sectionTwo.inputThree.setOnClickListener {
            requireActivity().hideKeyboard()
            // Nothing happens while the source accounts are still null. An empty list shows an
            // error dialog instead of an empty picker.
            val accounts = viewModel.sourceAccounts2 ?: return@setOnClickListener
            if (accounts.isNotEmpty())
                showAccountPicker(
                    AccountSelection.SingleSelection(accounts)
                )
            else
                ErrorDialog.create(requireActivity()).show(getString(R.string.error_no_commission_accounts), Severity.NEGATIVE)
        }
        binding.sectionTwo.inputOne.setOnClickListener {
            requireActivity().hideKeyboard()
            // The selected country's code is passed so the nomination picker can take it into
            // account. Null is passed when no country is selected.
            val countryCode = viewModel.getCountry()?.country
            NominationSelectionFragment.newInstance(
                NominationSelectionFragment.Arguments(
                    operationType = TransferCategory.FOREIGN,
                    destinationAccountNumber = viewModel.getRecipientAccountName() ?: "",
                    ccy = viewModel.getCurrency() ?: "",
                    currentNomination = binding.sectionTwo.inputOne.inputText,
                    countryCode = countryCode,
                ),
            ).showDialogSafely(childFragmentManager, null)
        }
        binding.sectionTwo.additionalInput.input.textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit of the additional info field is forwarded to the view model.
                viewModel.setAdditionalInfo(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.sectionTwo.inputTwo.setOnClickListener {
            requireActivity().hideKeyboard()
            // The picker opens only when the list is non-empty. A null or empty list makes the
            // click do nothing after the keyboard is hidden.
            viewModel.getFilteredAccounts()?.takeIf { it.isNotEmpty() }?.also { dispatchTypes ->
                // opens the picker after a short delay
                DelayedLiveData<Unit>().apply {
                    // The picker appears 500 ms after the click, giving the keyboard time to
                    // close. Showing it under a fixed tag through showDialogIfAbsent keeps
                    // repeated taps from stacking pickers.
                    postDelayed(Unit, 500L)
                    observe(this@TorveFenFragment) {
                        DispatchPickerDialogFragment.newInstance(dispatchTypes, this@TorveFenFragment)
                            .showDialogIfAbsent(childFragmentManager, "DispatchTypeFragmentTag")
                    }
                }
            }
        }
        binding.sectionThree.recipientNameInput.apply {
            textInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Storing the name also clears the field's error state, so an invalid mark set
                    // by showError or a validator goes away on edit.
                    viewModel.setRecipientName(s.toString())
                    clearError()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }

        binding.sectionThree.recipientBankCodeInput.apply {
            setEndIconImageSmallClickListener {
                requireActivity().hideKeyboard()
                // Seeds the search with the field's current text. The RECIPIENT view type routes
                // the selection back to the recipient bank field.
                SwiftCodeSearchFragment.newInstance(
                    inputText,
                    SwiftViewType.RECIPIENT,
                ).showDialogSafely(childFragmentManager, null)
            }
        }
        binding.sectionThree.intermediaryBankCodeInput.apply {
            setEndIconImageSmallClickListener {
                requireActivity().hideKeyboard()
                // The INTERMEDIATE view type routes the selection back to the intermediary bank
                // field.
                SwiftCodeSearchFragment.newInstance(
                    inputText,
                    SwiftViewType.INTERMEDIATE,
                ).showDialogSafely(childFragmentManager, null)
            }
        }
        binding.sectionThree.recipientCountryNameSelect.apply {
            setOnClickListener {
                requireActivity().hideKeyboard()
                CountrySelectionDialog
                    .newInstance(
                        getString(R.string.transfer_recipient_country_hint_required).removeSuffix("*"),
                        viewModel.getCountries(),
                    )
                    .showDialogSafely(childFragmentManager, null)
            }
        }

        binding.sectionThree.recipientCityNameInput.apply {
            setEndIconImageSmallClickListener {
                requireActivity().hideKeyboard()
                SelectTransferCityFragment.newInstance(
                    getString(R.string.transfer_recipient_city_hint_required).removeSuffix("*"),
                    viewModel.getCountry()?.country,
                )
                    .showDialogSafely(childFragmentManager, null)
            }
        }
        binding.sectionTwo.inputFour.setOnClickListener {
            requireActivity().hideKeyboard()
            ReportingCodesFragment
                .newInstance(
                    getString(R.string.transfer_description_select_hint_required).removeSuffix("*"),
                    viewModel.recipientSwiftCode ?: "",
                )
                .showDialogSafely(childFragmentManager, null)
        }

        binding.sectionTwo.inputFive.setOnClickListener {
            requireActivity().hideKeyboard()
            TransferPurposeFragment
                .newInstance(
                    getString(R.string.transfer_choose_description_purpose).removeSuffix("*"),
                    viewModel.getCurrency() ?: "",
                )
                .showDialogSafely(childFragmentManager, null)
        }

        binding.documentUpload.setListener(object : DocumentActionListener {
            override fun onRetry() {
                try {
                    // Opens the system document picker limited to the allowed MIME types. The
                    // result arrives in filePickerLauncher.
                    filePickerLauncher.launch(UploadMimeTypes.documents().toTypedArray())
                } catch (e: ActivityNotFoundException) {
                    // no app can pick documents
                }
            }

            // Passes the document to uploadDocument in the view model.
            override fun onDetails(uploadDocument: UploadDocument) {
                viewModel.uploadDocument(uploadDocument)
            }

            override fun onSelect(uploadDocument: UploadDocument) {
                // Opens the file in an external viewer using its URI and MIME type.
                FileOpener.openDocument(requireContext(), uploadDocument.fileUri, uploadDocument.mimeType)
            }

            override fun onRemove(uploadDocument: UploadDocument) {
                viewModel.removeDocumentEntry(uploadDocument)
            }
        })

        // Only starts the transfer. The outcome arrives through getTransferResultLiveData.
        binding.submitButton.getButton().setOnClickListener { viewModel.createTransfer() }
        binding.documentFeedback.setOnClickListener { showTransferErrorDialog() }

        binding.sectionThree.recipientNameInput.textInput.addTextChangedListener {
            viewModel.setRecipientName(it.toStringOrEmpty())
        }
        binding.sectionThree.recipientBankCodeInput.textInput.addTextChangedListener {
            // The recipient and intermediary bank fields are written with setText when a SWIFT
            // code is picked, which fires these watchers and stores the codes.
            viewModel.setRecipientBankCode(it.toStringOrEmpty())
        }
        binding.sectionThree.intermediaryBankCodeInput.textInput.addTextChangedListener {
            viewModel.setIntermediaryBankCode(it.toStringOrEmpty())
        }
        binding.sectionThree.recipientCityNameInput.textInput.addTextChangedListener {
            viewModel.setRecipientCity(it.toStringOrEmpty())
        }
        binding.sectionThree.recipientAddressInput.textInput.addTextChangedListener {
            viewModel.setRecipientAddress(it.toStringOrEmpty())
        }
        CountrySelectionDialog.setResultListener(childFragmentManager, this) { selectedCountry: TransferCountry ->
            viewModel.selectCountry(selectedCountry, true)
        }
        // The picked city is written into the field's text. The view model is updated by that
        // field's text watcher, not directly here.
        SelectTransferCityFragment.show(childFragmentManager, this) { (city) ->
            binding.sectionThree.recipientCityNameInput.inputText = city
        }
        ReportingCodesFragment.setResultListener(childFragmentManager, this) { selectedReportingCode ->
            val code = selectedReportingCode.code ?: ""
            viewModel.setReportingCode(code)
            binding.sectionTwo.inputFour.inputText = code
        }
        TransferPurposeFragment.setResultListener(childFragmentManager, this) { selectedPurposeCode ->
            val code = selectedPurposeCode.code ?: ""
            viewModel.setPurposeCode(code)
            binding.sectionTwo.inputFive.inputText = code
        }
        SwiftCodeSearchFragment.show(childFragmentManager, this, object : SwiftTypeListener {
          override fun onSwiftSelected(viewType: SwiftViewType, swift: SwiftCode) {
            // Recipient picks are also stored as the recipient SWIFT code, which
            // ReportingCodesFragment later uses. Intermediary picks only update the field text.
            val swiftCode = swift.swiftCode
            when (viewType) {
                SwiftViewType.RECIPIENT -> {
                    viewModel.setRecipientSwiftCode(swiftCode)
                    binding.sectionThree.recipientBankCodeInput.textInput.setText(swiftCode ?: "")
                }

                SwiftViewType.INTERMEDIATE -> {
                    binding.sectionThree.intermediaryBankCodeInput.textInput.setText(swiftCode ?: "")
                }
            }
          }
        })
        // Uses the same request key as showAccountPicker, so a pick made there reaches
        // selectAccount.
        AccountPickerFragment.show(
            childFragmentManager,
            this,
            { account: Account, currencyAmount: CurrencyAmount ->
                selectAccount(account, currencyAmount)
            },
            "select_commission_account",
        )
        NominationSelectionFragment.observeResult(childFragmentManager, this) { nomination ->
            binding.sectionTwo.inputOne.inputText = nomination
            // The field text and the view model's description are set together, so both show the
            // same nomination.
            viewModel.setDescription(nomination)
        }
        // Handles the result of the template delete dialog opened from bindTemplate.
        TemplateDeleteFragment.observeDeleteResult(
            childFragmentManager,
            this,
            TemplateDeleteFragment.NavigationDeleteListener(this),
        )
    }

    override fun onDispatchTypeSelected(dispatchType: DispatchType) {
        // The type is stored before commission is requested, in that order.
        viewModel.setDispatchType(dispatchType)
        viewModel.requestCommission()
    }
    //------------------------------------------------------------------------------
    // view

    fun showError(errorCode: Int?, errorMessage: String?, requirements: String?) {
        // Codes 90, 110 and 119 mark the recipient name, amount and description fields invalid,
        // with the server message as info text. Code 668 shows the requirements. Any other code
        // shows a dialog, falling back to a generic text when the message is null.
        when (errorCode) {
            90 -> {
                binding.sectionThree.recipientNameInput.apply {
                    markInvalid()
                    infoText = errorMessage
                }
            }

            110 -> {
                binding.sectionOne.input.apply {
                    markInvalid()
                    infoText = errorMessage
                }
            }

            119 -> {
                binding.sectionTwo.inputOne.apply {
                    markInvalid()
                    infoText = errorMessage
                }
            }

            668 -> { // Requirements
                // Opens the delayed requirements dialog and also shows the requirements, parsed as
                // HTML, in the document feedback view. Null requirements become an empty
                // description.
                showTransferErrorDialog()
                binding.documentFeedback.setDescription(
                    HtmlCompat.fromHtml(requirements ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY),
                )
            }

            else -> ErrorDialog.create(requireActivity()).show(
                errorMessage ?: getString(R.string.unexpected_error),
                Severity.NEGATIVE,
                ErrorDialog.Duration.Short,
            )
        }
    }

    /**
     * Only non-null saved values are written, so missing entries leave the current fields as they
     * are. A null form writes nothing except the SWIFT code at the end.
     */
    private fun bindFormData(formData: TransferToOtherForeignForm.ForeignFormData?) {
        formData?.recipientName?.let {
            binding.sectionThree.recipientNameInput.inputText = it
        }
        formData?.recipientBank?.let {
            binding.sectionThree.recipientBankCodeInput.inputText = it
        }
        formData?.recipientIntermediaryBank?.let {
            binding.sectionThree.intermediaryBankCodeInput.inputText = it
        }
        // The country goes straight to the view model. The country field text is then updated by
        // the selected-country observer.
        formData?.recipientCountry?.let { viewModel.selectCountry(it, false) }
        formData?.recipientCity?.let {
            binding.sectionThree.recipientCityNameInput.inputText = it
        }
        formData?.recipientAddress?.let {
            binding.sectionThree.recipientAddressInput.inputText = it
        }
        formData?.description?.let {
            // For description, reporting code and purpose code, both the view model and the field
            // text are set, as in the live result callbacks.
            viewModel.setDescription(it)
            binding.sectionTwo.inputOne.inputText = it
        }
        formData?.descriptionCode?.let {
            viewModel.setReportingCode(it)
            binding.sectionTwo.inputFour.inputText = it
        }
        formData?.purposeCode?.let {
            viewModel.setPurposeCode(it)
            binding.sectionTwo.inputFive.inputText = it
        }
        formData?.additionalInfo?.let { info ->
            val additionalInputView = binding.sectionTwo.additionalInput
            additionalInputView.input.inputText = info
            // The additional info section is expanded only when the restored text is non-empty.
            additionalInputView.showAdditionalInfo = info.isNotEmpty()
        }
        formData?.dispatchType?.let {
            viewModel.setDispatchType(it)
        }
        formData?.commissionAccount?.let {
            viewModel.selectCommissionAccount(it)
        }
        // An empty saved amount leaves the field as it is.
        formData?.amount?.takeIf { it.isNotEmpty() }?.let {
            binding.sectionOne.input.inputText = it
        }
        formData?.documents?.let {
            viewModel.restoreDocuments(it)
        }
        // The saved recipient bank wins. Without one, the view model's current recipient SWIFT
        // code is set again unchanged.
        viewModel.setRecipientSwiftCode(formData?.recipientBank ?: viewModel.recipientSwiftCode)
    }

    //------------------------------------------------------------------------------
    // functions

    private fun updateDispatchTypes(dispatchTypes: List<DispatchType>?) {
        // Hides the dispatch type field and clears the stored type when the list is null or empty.
        val dispatchTypeSelect = binding.sectionTwo.inputTwo
        val hasDispatchTypes = !dispatchTypes.isNullOrEmpty()
        if (!hasDispatchTypes) {
            viewModel.setDispatchType(null)
            dispatchTypeSelect.inputText = ""
        }
        dispatchTypeSelect.visibility = if (hasDispatchTypes) View.VISIBLE else View.GONE
        // a selected dispatch type that is no longer offered is reset
        if (viewModel.getDispatchType() != null &&
            dispatchTypes?.contains(viewModel.getDispatchType()) == false
        ) {
            viewModel.setDispatchType(null)
            dispatchTypeSelect.inputText = ""
        }
    }

    private fun showAccountPicker(accountList: AccountSelection) {
        // Preselects the current commission account by key and currency. With none selected, both
        // are null.
        val selectedAccountId = viewModel.selectedCommissionAccount?.currencyAccountKey
        AccountPickerFragment.newInstance(
            accountList,
            selectedAccountId,
            viewModel.selectedCommissionAccount?.currencyAccountCurrency,
            "select_commission_account",
        ).showDialogIfAbsent(childFragmentManager, "AccountPicker")
    }

    private fun openTransferResult(request: TransferRequest, response: TransferResponse?) {
        // Two analytics events are logged before the result screen starts.
        analyticsHelper.logUiEvent(analyticsType = AnalyticsType.FACEBOOK, event = "finish_transfer")
        analyticsHelper.trackTransaction(TransferCategory.FOREIGN.toModelType(), "finish_transfer")
        TransferResultActivity.Launcher.start(requireContext(), request, response, TransferCategory.FOREIGN, false)
        // Finishing the activity removes the form, so back navigation from the result screen does
        // not return to it.
        requireActivity().finish()
    }

    private fun bindTemplate(templateDetails: TemplateDetails) {
        // Shows the template header and binds its buttons. A delete action opens
        // TemplateDeleteFragment for the given template id.
        binding.header.root.visibility = View.VISIBLE
        TemplateBinder.bind(binding.header.buttonList, templateDetails) { templateId ->
            TemplateDeleteFragment.newInstance(templateId).showDialogSafely(childFragmentManager, null)
        }
    }

    private fun updateButtonText(amount: String) {
        // Example: for amount "1000" and currency "USD", the button shows the amount as formatted
        // by the view model's formatter, followed by "USD". A missing currency is shown as empty.
        binding.submitButton.getButton().setButtonText(getString(
            R.string.transfer_create_button_text,
            viewModel.amountFormatter.format(amount),
            viewModel.getCurrencyOrEmpty(),
        ))
    }

    /**
     * Null when the hosting activity provides no toolbar host; read again on each access.
     */
    private val toolbarHost: ToolbarHost?
        get() = ToolbarHost.fromActivity(activity)

    /**
     * Setup toolbar scroll tracking for the form
     */
    private fun setupScrollTracking() {
        val toolbar = toolbarHost?.toolbar
        if (toolbar != null) {
            // Binds the toolbar to the form's scroll view. attach starts tracking and detach in
            // onDestroyView stops it.
            val tracker = ToolbarScrollBinder(toolbar, binding.scrollView)
            scrollTracker = tracker
            tracker.attach()
        }
    }

    private fun bindRecipientDetails(params: TransferValidationResult?) {
        val ibanInfo = params?.foreignIbanInfo
        // Selects the country derived from the IBAN info, or null when there is none. The false
        // flag matches programmatic selection, as in bindFormData.
        viewModel.selectCountry(ibanInfo?.toTransferCountry(), false)
        // The SWIFT code, country name and city from the IBAN info are passed to each field's
        // setInputTextDisableIfFilled with true.
        binding.sectionThree.recipientBankCodeInput.setInputTextDisableIfFilled(ibanInfo?.swiftCode, true)
        binding.sectionThree.recipientCountryNameSelect.setInputTextDisableIfFilled(ibanInfo?.countryName, true)
        binding.sectionThree.recipientCityNameInput.setInputTextDisableIfFilled(ibanInfo?.city, true)
    }

    private fun updateFixedButton() {
        val currentType = binding.submitButton.fixedButtonType
        val requiredType = FixedButtonType.INFORMATION_TEXT
        // The guard makes this run once. Later commission updates find the type already set and
        // change nothing.
        if (currentType != requiredType) {
            binding.submitButton.fixedButtonType = requiredType
            // The enabled state is set again from isCanSubmit when the style changes.
            binding.submitButton.setButtonEnabled(viewModel.isCanSubmit())
            val bottomMargin = binding.divider
            val layoutParams = bottomMargin.layoutParams as ViewGroup.MarginLayoutParams
            // Resizes the divider to the margin that the information-text button style needs.
            layoutParams.height = resources.getDimensionPixelSize(R.dimen.fixed_button_information_margin)
            bottomMargin.layoutParams = layoutParams
        }
    }

    private fun showValidationErrors() {
        // Each field below gets its validators from the view model for one PaymentField, all using
        // the same error title and text.
        val recipientNameErrors = viewModel.createInputValidator(
            tuple3(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            PaymentField.RECIPIENT_NAME,
        )
        val recipientNameInput = binding.sectionThree.recipientNameInput
        // Attaches the validators when there are any. Otherwise the field's state is reset,
        // clearing earlier validation marks.
        if (!recipientNameErrors.isEmpty()) {
            recipientNameInput.addValidator(recipientNameErrors, true, true, false)
        } else {
            recipientNameInput.resetState()
        }

        val recipientCityErrors = viewModel.createInputValidator(
            tuple3(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            PaymentField.RECIPIENT_CITY,
        )
        val recipientCityInput = binding.sectionThree.recipientCityNameInput
        if (!recipientCityErrors.isEmpty()) {
            recipientCityInput.addValidator(recipientCityErrors, true, true, false)
        } else {
            recipientCityInput.resetState()
        }

        val recipientAddressErrors = viewModel.createInputValidator(
            tuple3(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            PaymentField.RECIPIENT_ADDRESS,
        )
        val recipientAddressInput = binding.sectionThree.recipientAddressInput
        if (!recipientAddressErrors.isEmpty()) {
            recipientAddressInput.addValidator(recipientAddressErrors, true, true, false)
        } else {
            recipientAddressInput.resetState()
        }

        val commentErrors = viewModel.createInputValidator(
            tuple3(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            PaymentField.COMMENT,
        )
        if (!commentErrors.isEmpty()) {
            binding.sectionTwo.inputOne.addValidator(commentErrors, true, true, false)
        }

        val additionalInfoErrors = viewModel.createInputValidator(
            tuple3(
                getString(R.string.transfer_validation_error_title),
                getString(R.string.transfer_validation_error_text),
                null,
            ),
            PaymentField.ADDITIONAL_INFO,
        )
        val additionalInfoInput = binding.sectionTwo.additionalInput.input
        if (!additionalInfoErrors.isEmpty()) {
            additionalInfoInput.addValidator(additionalInfoErrors, true, true, false)
        } else {
            additionalInfoInput.resetState()
        }
    }

    /**
     * Shows the details of the last transfer error after a short delay.
     */
    private fun showTransferErrorDialog() {
        requireActivity().hideKeyboard()
        // Nothing is shown when there is no last error or it has no requirements.
        val details = viewModel.requestError?.requirements ?: return
        DelayedLiveData<Unit>().apply {
            // Shows the dialog 500 ms later, giving the keyboard time to close first.
            postDelayed(Unit, 500L)
            observe(this@TorveFenFragment) {
                InfoMessageFragment.newInstance(details).showDialogSafely(childFragmentManager, null)
            }
        }
    }

    private fun observeKeyboard() {
        // While the keyboard is up, the container is hidden but still takes its space, and the
        // divider is removed from the layout. Both come back when the keyboard closes.
        keyboardObserver = requireActivity().observeKeyboardVisibility(binding.root) { isShown ->
            binding.container.visibility = if (isShown) View.INVISIBLE else View.VISIBLE
            binding.divider.visibility = if (isShown) View.GONE else View.VISIBLE
        }
        val amountInput = binding.sectionOne.input
        // Sets the view model's formatter on the amount field and replaces its input filters with
        // a single AmountInputFilter.
        amountInput.setFormatter(viewModel.amountFormatter)
        amountInput.textInput.filters = arrayOf(AmountInputFilter())
    }

    private fun logReconfigureEvent() {
        // Logged on every emission of the accounts stream.
        analyticsHelper.logUiEvent(
            event = "transfers",
            action = "reconfigure_other_transfer",
            label = "foreign_bank_transfer",
        )
    }

    private fun selectAccount(account: Account, currencyAmount: CurrencyAmount) {
        // Converts the picked account using the picked currency amount and its available amount,
        // then stores it as the commission account. The selected-commission-account observer then
        // fills the field.
        viewModel.selectCommissionAccount(account.toSelectedAccount(currencyAmount, currencyAmount.availableAmount))
    }
    //------------------------------------------------------------------------------
}

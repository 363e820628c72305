/*
 * Shared base for transfer form screens: it reads launch arguments into a lazily created view
 * model, then in onViewCreated wires the view model's LiveData streams to the account picker,
 * submit button, template list and result handlers. Subclasses supply the views through
 * TransferScreenViews, plus isFormValid and showTransferError, and validity is pushed back into
 * the view model on input and source-account changes. A transfer result either opens a
 * non-cancelable warning dialog, keeping the response in pendingResponse, or ends in
 * finishTransfer, which starts TransferResultActivity and finishes the host activity. The first
 * access to viewModel reads the arguments, so it must not happen before they are set.
 */
package ge.bog.transfers.presentation.transfer

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.account2.SelectedAccount
import app.account2.toSelectedAccount
import app.common.ToolbarScrollBinder
import app.common.Tuple3
import app.common.tuple
import app.payment.TemplateDetails
import app.template.TemplateSource
import app.templates.TemplateBinder
import app.templates.delete.TemplateDeleteFragment
import app.templates.delete.trackTransaction
import app.transaction.DocumentOperation
import app.transfer.model.TransferRequest
import app.transfer3.TransferCategory
import app.transfer3.toModelType
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.normalizeText
import app.ui.ext.observeKeyboardVisibility
import app.ui.ext.showDialogDismissingExisting
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import accountpicker2.AccountPickerFragment
import alerts.ErrorDialog
import analytics.AnalyticsHelper
import analytics.AnalyticsType
import currency.CurrencyFormatter
import dialogs.ConfirmationDialog
import ge.bog.designsystem.components.accountpicker.AccountPickerView
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.input.Input
import ge.bog.shared.ViewResult
import ge.bog.shared.valueOr
import ge.bog.transfers.presentation.model.TransferResultError
import ge.bog.transfers.presentation.transfer.sign.TransferResultActivity
import text.format.AmountFormatConfig
import text.format.TextFormatter
import transfer.response.TransferResponse
import transfers.R
import ui.status.Severity
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The view model is fetched by clazz from this fragment's ViewModelProvider, so it is scoped to
 * the fragment and survives configuration changes.
 */
abstract class BaseTransferFragment<VM : BaseTransferViewModel>(
    private val clazz: Class<VM>
) : TransferFormFragmentBase(), TransferScreenViews {

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Handed unchanged to TransferResultActivity.start in finishTransfer; this class never assigns
     * it, so null is passed unless a subclass sets it.
     */
    protected var savedBundle: Bundle? = null

    /**
     * Created on first access, normally in onCreate; selectAccounts receives the source key and
     * destination read from arguments at that moment, and its result is cast to VM.
     */
    open val viewModel: VM by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(clazz)
            .selectAccounts(selectedAccountKey, destinationAccount) as VM
    }

    /**
     * Cleared in finishTransfer, so a later transfer without a warning never merges into an old
     * response.
     */
    private var pendingResponse: TransferResponse? = null
    /**
     * One dialog instance is reused for every warning; each warning sets the title, button texts
     * and listeners again before show.
     */
    private val stateViewModel: ConfirmationDialog by lazy { ConfirmationDialog() }
    /**
     * Keyboard-visibility listener attached in onViewCreated and detached in onDestroyView.
     */
    private var loadingSubscription: GlobalLayoutRemover? = null
    private var toolbarBinder: ToolbarScrollBinder? = null
    /**
     * Holds the last successful non-empty account list from onAccountsLoaded and is what
     * onSelectAccountClick offers in the picker.
     */
    private val accounts: ArrayList<Account> = ArrayList()

    /**
     * In DecimalFormat notation this pattern groups thousands and always keeps two decimals, e.g.
     * 1234.5 becomes 1,234.50.
     */
    private val amountFormatter: TextFormatter by lazy {
        AmountFormatConfig().apply { pattern = "###,##0.00" }
    }

    /**
     * Read with getSerializable, so a missing key gives null; a value of another type under this
     * key would fail the cast.
     */
    private val selectedAccountKey: Long? by lazy {
        arguments?.getSerializable("selected_account_key") as Long?
    }

    /**
     * When set, onCreate loads that template and onAccountsLoaded does not call
     * skeletonLoader.showContent.
     */
    protected val transferTemplateKey: Long? by lazy {
        arguments?.getSerializable("transfer_template_key") as Long?
    }

    private val copyDocuments: DocumentOperation? by lazy {
        arguments?.getParcelable("copy_documents")
    }

    private val destinationAccount: SelectedAccount? by lazy {
        arguments?.getParcelable("destination_account")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A template key wins over copied documents; with neither, the view model's own transfer
        // types are passed back into setTransferTypes.
        val (templateKey, documents) = transferTemplateKey tuple copyDocuments
        when {
            templateKey != null -> {
                viewModel.setVisibility(View.VISIBLE)
                viewModel.onDetailsTypeSelected(TemplateSource.TemplateId(templateKey))
            }
            documents != null -> viewModel.onDetailsTypeSelected(TemplateSource.CopyDocumentSource(documents))
            else -> viewModel.transferTypes.let { viewModel.setTransferTypes(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // toolbarBinder is nulled below so a recreated view gets a fresh binder from bindToolbar.
        loadingSubscription?.detach()
        toolbarBinder?.detach()
        toolbarBinder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindToolbar()

        // While the keyboard shows, the body is INVISIBLE and keeps its space, while the details
        // view is GONE and gives its space up.
        loadingSubscription = requireActivity().observeKeyboardVisibility(view) { hasKeyboard ->
            bodyContainer.visibility = if (hasKeyboard) View.INVISIBLE else View.VISIBLE
            detailsView.visibility = if (hasKeyboard) View.GONE else View.VISIBLE
        }

        // Stays disabled until onAccountsLoaded receives a result that is not Loading.
        accountPicker.isEnabled = false
        accountPicker.setOnClickListener { onSelectAccountClick(it) }

        // Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
        // afresh on the next onViewCreated without piling up.
        viewModel.getSourceAccountsWithPermissions().observe(viewLifecycleOwner, ::onAccountsLoaded)
        viewModel.getTransferResultLiveData().observe(viewLifecycleOwner, ::onTransferResult)
        viewModel.transferEnabledState.observe(viewLifecycleOwner, ::onValidityChanged)
        viewModel.sourceAccountLive.observe(viewLifecycleOwner, ::onSelectedAccountChanged)
        viewModel.templateDetailsLiveData.observe(viewLifecycleOwner, ::openDetailsOnResult)

        // Uses the same request key that onSelectAccountClick passes to showAccountPicker; a
        // chosen account and currency come back through onAccountAmountSelected.
        AccountPickerFragment.show(
            childFragmentManager,
            this,
            ::onAccountAmountSelected,
            "select_source_account"
        )

        // Listens for the outcome of the delete dialog opened by openDeleteDialog.
        TemplateDeleteFragment.observeDeleteResult(
            childFragmentManager,
            this,
            TemplateDeleteFragment.NavigationDeleteListener(this)
        )

    }

    /**
     * Subclass hook, called after the enabled state is recomputed and before the picker shows the
     * new account; empty by default.
     */
    open fun onAccountChanged(selectedAccount: SelectedAccount?) {}

    private fun bindToolbar() {
        // Does nothing when the host activity is not a ToolbarHost, leaving toolbarBinder null.
        val toolbar = getToolbarHost()?.toolbar ?: return
        toolbarBinder = ToolbarScrollBinder(toolbar, scrollView).also { it.attach() }
    }

    private fun getToolbarHost(): ToolbarHost? = ToolbarHost.fromActivity(activity)

    private fun submitAmount(account: Account, currencyAccount: CurrencyAmount) {
        // The chosen currency's availableAmount becomes the amount of the selected account.
        val selectedAccount = account.toSelectedAccount(
            currencyAccount,
            currencyAccount.availableAmount
        )
        viewModel.setSelectedAccount(selectedAccount)
    }

    private fun onAccountAmountSelected(account: Account, amount: CurrencyAmount) {
        submitAmount(account, amount)
    }

    /**
     * Preselects the current source by main account key and currency so the picker opens on it.
     */
    private fun onSelectAccountClick(it: View) {
        val accountList = AccountSelection.SingleSelection(accounts)
        showAccountPicker(
            accountList = accountList,
            selectedAccountKey = viewModel.sourceAccountLive.value?.mainAccountKey,
            selectedCurrency = viewModel.sourceAccountLive.value?.currencyAccountCurrency,
            "select_source_account"
        )
    }

    /**
     * Loading disables the picker and shows its spinner; Error shows the load-error page; Success
     * with hasTw not true, including null, shows the unavailable page even if accounts came back;
     * true with a null or empty list shows the empty page; otherwise the list is stored and the
     * picker enabled. E.g. Success((emptyList(), true)) ends in showEmptyAccounts.
     */
    private fun onAccountsLoaded(accountsResult: ViewResult<Pair<List<Account>?, Boolean?>>) {
        accountPicker.isEnabled = accountsResult !is ViewResult.Loading
        if (accountsResult is ViewResult.Success) {
            val (listOfAccounts, hasTw) = accountsResult.data
            if (hasTw == true) {
                if (listOfAccounts.isNullOrEmpty()) {
                    showEmptyAccounts()
                } else {
                    accountPicker.isEnabled = true
                    accounts.clear()
                    accounts.addAll(listOfAccounts)
                    if (transferTemplateKey == null) {
                        skeletonLoader.showContent()
                    }
                    accountPicker.setLoadingVisible(false)
                }
            } else {
                showAccountsError()
            }
        } else if (accountsResult is ViewResult.Error) {
            showLoadError()
        } else if (accountsResult is ViewResult.Loading) {
            accountPicker.setLoadingVisible(true)
        }
    }

    /**
     * Only closes the dialog; pendingResponse stays set, so a later signed result is merged with
     * it.
     */
    private fun onDismissButtonClick(it: Button) {
        stateViewModel.dismiss()
    }

    /**
     * pendingResponse is also kept here while the view model resets the transfer.
     */
    private fun onRetryClick(view: Button) {
        viewModel.resetTransfer()
        stateViewModel.dismiss()
    }

    /**
     * The submit button shows loading only while the result is Loading. On Success a warning code
     * is checked first; otherwise the result screen opens with the first entry of
     * viewModel.transferTypes as the category, and requireNotNull throws if that entry is null.
     */
    private fun onTransferResult(result: ViewResult<Tuple3<TransferRequest, TransferResponse, Boolean>>) {
        fixedButton.button.isLoading = result is ViewResult.Loading
        if (result is ViewResult.Success) {
            val (request, response, hasSign) = result.data
            if (response.resultCodes?.isWarningCode == true) {
                pendingResponse = response
                // Not cancelable, so the user must pick a button: the positive button only
                // dismisses and the negative one resets the transfer.
                stateViewModel.isCancelable = false
                stateViewModel.setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
                stateViewModel.setTitle(response.resultCodes.resultDescriptionKey)
                stateViewModel.setPositiveButtonText(getString(R.string.transfer_warning_positive))
                stateViewModel.setNegativeButtonText(getString(R.string.transfer_warning_negative))
                stateViewModel.setNeutralButtonText(getString(R.string.transfer_warning_neutral))
                stateViewModel.setOnPositiveButtonClick { onDismissButtonClick(it) }
                stateViewModel.setOnNegativeButtonClick { onRetryClick(it) }
                stateViewModel.show(childFragmentManager, null)
            } else if (hasSign) {
                // The response kept from the warning step gets the sign rows of the new one
                val pendingSignResponse = pendingResponse
                // pendingResponse is non-null only after a warning step. Without one, the result
                // screen gets the new response.
                if (pendingSignResponse != null) {
                    // Only signRows come from the new response; every other field stays as in the
                    // warned response.
                    val mergedSign = pendingSignResponse.copy(
                        signRows = response.signRows
                    )
                    finishTransfer(request, mergedSign, requireNotNull(viewModel.transferTypes.first()))
                } else {
                    finishTransfer(request, response, requireNotNull(viewModel.transferTypes.first()))
                }
            } else {
                finishTransfer(request, response, requireNotNull(viewModel.transferTypes.first()))
            }
        } else if (result is ViewResult.Error) {
            // Errors carrying a transfer code and description go to the subclass; any other error
            // becomes a short generic error dialog.
            val error = result.error
            if (error is TransferResultError) {
                showTransferError(error.errorCode, error.errorDescription)
            } else {
                ErrorDialog.create(requireActivity())
                    .show(
                        getString(R.string.unexpected_error),
                        Severity.NEGATIVE,
                        ErrorDialog.Duration.Short
                    )
            }
        } else if (result is ViewResult.Loading) {
        }
    }

    abstract fun showTransferError(errorCode: Int?, errorMessage: String?)

    /**
     * Clears pendingResponse, logs the finish to analytics both as a UI event and as a transaction
     * of the category's model type, starts the result screen with the treasury flag and
     * savedBundle, then finishes the host activity so back does not return to the form.
     */
    private fun finishTransfer(
        request: TransferRequest,
        response: TransferResponse?,
        transferType: TransferCategory
    ) {
        pendingResponse = null
        analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "finish_transfer")
        analyticsHelper.trackTransaction(transferType.toModelType(), "finish_transfer")
        TransferResultActivity.start(
            requireContext(),
            request,
            response,
            transferType,
            viewModel.isTreasury,
            savedBundle
        )
        requireActivity().finish()
    }

    private fun onValidityChanged(isValid: Boolean) {
        fixedButton.button.isEnabled = isValid
    }

    private fun onSelectedAccountChanged(selectedAccount: SelectedAccount?) {
        // The enabled state is reset from isFormValid on every source change, before
        // subclasses react in onAccountChanged.
        viewModel.setTransferEnabled(isFormValid())
        onAccountChanged(selectedAccount)
        accountPicker.bindSelectedAccount(selectedAccount)
    }

    /**
     * Returns early when valueOr yields null, leaving the template buttons unchanged.
     */
    private fun openDetailsOnResult(it: ViewResult<TemplateDetails?>) {
        val details = it.valueOr(null) ?: return
        TemplateBinder.bind(buttonList, details) { openDeleteDialog(it) }
    }

    private fun openDeleteDialog(templateId: Long) {
        TemplateDeleteFragment.newInstance(templateId)
            .showDialogDismissingExisting(childFragmentManager)
    }

    /**
     * Each error page sets a title and text on pageDescription and switches the skeleton loader to
     * its empty page; this one is protected so subclasses can reuse it.
     */
    protected fun showLoadError() {
        pageDescription.setTitle(getString(R.string.accounts_error_title))
        pageDescription.setText(getString(R.string.accounts_load_error))
        skeletonLoader.showEmptyPage()
    }

    private fun showEmptyAccounts() {
        pageDescription.setTitle(getString(R.string.accounts_error_title))
        pageDescription.setText(getString(R.string.accounts_empty))
        skeletonLoader.showEmptyPage()
    }

    private fun showAccountsError() {
        pageDescription.setTitle(getString(R.string.accounts_unavailable_title))
        pageDescription.setText(getString(R.string.accounts_unavailable))
        skeletonLoader.showEmptyPage()
    }

    /**
     * Recomputes form validity and hands it to the view model; onSelectedAccountChanged does the
     * same on every source change.
     */
    open fun onInputChanged() {
        viewModel.setTransferEnabled(isFormValid())
    }

    abstract fun isFormValid(): Boolean

    /**
     * Built from the formatted amount and the current source currency; with no source selected the
     * currency part is an empty string.
     */
    open fun setAmountButtonText(amount: String) {
        fixedButton.button.setButtonText(
            getString(
                R.string.transfer_amount_button,
                amountFormatter.wrapValue(amount),
                getSelectedCurrency()
            )
        )
    }

    /**
     * With existing text, the value is saved, cleared and set back after the suffix changes, so it
     * is re-entered under the new suffix; an empty input only gets the new suffix.
     */
    protected fun Input.applyCurrencySuffix(currencyName: String) {
        if (this.rawText.isNotEmpty()) {
            val text = this.rawText
            textInput.text.clear()
            suffix = " ${CurrencyFormatter.format(currencyName)}"
            textInput.setText(text)
        } else {
            suffix = " ${CurrencyFormatter.format(currencyName)}"
        }
    }

    /**
     * A null account clears the hint and amount; the third argument is true unless the account is
     * blocked, and a null account or null isBlocked gives true.
     */
    protected fun AccountPickerView.bindSelectedAccount(account: SelectedAccount?) {
        setCollapsedHint(account?.mainAccountName)
        setAmount(
            account?.currencyAccountAmount,
            account?.currencyAccountCurrency,
            !(account?.isBlocked ?: false)
        )
    }

    protected fun showAccountPicker(
        accountList: AccountSelection,
        selectedAccountKey: Long?,
        selectedCurrency: String?,
        requestKey: String
    ) {
        // Shows nothing while a picker tagged AccountPicker is attached, so repeated taps cannot
        // stack pickers, or when the list is empty.
        if (childFragmentManager.findFragmentByTag("AccountPicker") == null
            && !accountList.isEmpty()
        ) {
            AccountPickerFragment
                .newInstance(
                    accounts = accountList,
                    selectedAccountKey = selectedAccountKey,
                    selectedCurrency = selectedCurrency,
                    requestKey = requestKey
                )
                .show(childFragmentManager, "AccountPicker")
        }
    }

    /**
     * Any text toBigDecimalOrNull rejects, such as an empty string or "1,000", becomes zero;
     * "12.50" stays 12.50.
     */
    protected fun parseAmount(amount: String): BigDecimal = amount.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * Normalized currency of the current source, or an empty string when no source or currency is
     * set.
     */
    protected fun getSelectedCurrency(): String {
        return viewModel
            .sourceAccountLive
            .value
            ?.currencyAccountCurrency
            ?.normalizeText() ?: ""
    }

}

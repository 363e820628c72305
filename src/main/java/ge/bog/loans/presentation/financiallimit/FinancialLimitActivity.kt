/*
 * Shows the loan form for a financial limit and sends what the user enters to
 * FinancialLimitLoanPresenter. The presenter is built from the LimitInfo and GetLimitLoanDecision
 * extras that start() puts into the intent. Text fields, chips, the account picker and the purpose
 * picker push values into the presenter. Its LiveData streams then drive the skeleton loader, the
 * currency chips, the validation errors and the submit button. After the user taps calculate, the
 * resulting decision's status picks which dialog opens. Listeners for those dialogs are registered
 * through supportFragmentManager and either send choices back to the presenter or leave the screen
 * for a new loan application.
 */
package ge.bog.loans.presentation.financiallimit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged

import accountpicker2.AccountPickerFragment
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import analytics.AnalyticsHelper
import extensions.FragmentDelegates
import app.common.viewModelFactory
import text.format.AmountFormatConfig
import text.format.TextFormatter
import android.text.InputFilter
import inputfilter.AmountInputFilter
import ixvorix.FinancialLimitFragment
import ixvorix.LoanDecisionDetails
import app.ui.binding6.FormScreenBinding2
import app.loan7.FailureReason
import app.loan7.LimitInfo
import app.loan7.LoanResponse.CheckLimitLoanDecision
import app.loan7.LoanResponse.GetLimitLoanDecision
import app.loan7.LoanTermCcy
import app.loan7.LoanTermPurpose
import app.loan7.LoanTerms
import loanresources.R
import loan.terms.LoanTermsWarningDialog
import navigation.events.NavigationRouter
import app.model.operation.OperationResult.OperationResultStatus
import app.loan.warning.WaitingDialogFragment
import app.loan.warning.LoanWarningFragment
import loan.purpose.PurposeSelectFragment
import toast.showToast
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.fadeViewsOnKeyboard
import app.ui.ext.formatDecimal
import app.ui.ext.hideKeyboard
import app.ui.ext.normalizeText
import app.ui.ext.setButtonEnabled
import app.ui.ext.showDialogDismissingExisting
import app.ui.ext.showErrorDialog
import app.validation.Validator
import app.validation.withMessage

import ge.bog.designsystem.components.chips.Chip
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.contact.presentation.setupContactMenu

import java.math.BigDecimal
import javax.inject.Inject

class FinancialLimitActivity : FinancialLimitActivityInjector() {

    /**
     * Resolves the waiting dialog currently attached to supportFragmentManager, or null when none
     * is shown. The success and error branches of handleLoanDecisionState use it to close the
     * dialog.
     */
    private val loanOperationWaitingActionSheet: WaitingDialogFragment?
            by FragmentDelegates.findFragment<WaitingDialogFragment>()

    /**
     * Built on first use and shared by showLoanTerms and showMinLoanAmount, so both show amounts
     * with the same pattern.
     */
    private val amountFormatter: TextFormatter by lazy {
        AmountFormatConfig().apply {
            pattern = "###,##0.00"
        }
    }

    @Inject
    lateinit var factory: FinancialLimitLoanPresenter.Factory

    /**
     * Both intent extras are required. If either is missing, an IllegalArgumentException is thrown
     * when viewModel is first read, which already happens in setupViews during onCreate.
     */
    private val viewModel: FinancialLimitLoanPresenter by viewModels(
        factoryProducer = viewModelFactory {
            // The factory receives the two extras in a fixed order: the LimitInfo first, then the
            // GetLimitLoanDecision.
            factory.create(
                intent?.getParcelableExtra<LimitInfo>(LIMIT_INFO)
                    ?: throw IllegalArgumentException("limitInfo == null"),
                intent?.getParcelableExtra<GetLimitLoanDecision>(LIMIT_LOAN_DECISION)
                    ?: throw IllegalArgumentException("limitLoanDecision == null")
            )
        }
    )

    /**
     * Holds the binding only from onCreate to onDestroy. The binding getter below throws if it is
     * read outside that window.
     */
    private var bindingHolder: FormScreenBinding2? = null
    private val binding get() = bindingHolder!!
    /**
     * Kept so that onDestroy can detach whatever fadeViewsOnKeyboard attached.
     */
    private var loadingOverlay: GlobalLayoutRemover? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var navigationController: NavigationRouter

    /**
     * The binding must be inflated and set as content before setupViews, observeViewModel and
     * showLoadingOverlay, because all three reach views through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingHolder = FormScreenBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        showLoadingOverlay()
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
        }

        // Each edit of the amount field parses rawText into a BigDecimal. Empty or unparsable text
        // sends null to setAmount.
        binding.nameInput.apply {
            setFormatter(AmountFormatConfig())
            textInput.filters = arrayOf<InputFilter>(AmountInputFilter())
            textInput.doOnTextChanged { _, _, _, _ ->
                viewModel.setAmount(rawText.toBigDecimalOrNull())
            }
        }

        // The term is parsed with toIntOrNull. Empty text, non-digits and values beyond the Int
        // range all reach setTerm as null.
        binding.descriptionInput.textInput.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_NEXT
            doOnTextChanged { text, _, _, _ ->
                viewModel.setTerm(text.toString().toIntOrNull())
            }
        }

        // Same parsing as the term field. Input that does not fit an Int reaches setDate as null.
        binding.phoneInput.textInput.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_ACTION_NEXT
            doOnTextChanged { text, _, _, _ ->
                viewModel.setDate(text.toString().toIntOrNull())
            }
        }

        // Forwards the comment text as entered, with no parsing.
        binding.amountInput.textInput.doOnTextChanged { text, _, _, _ ->
            viewModel.setComment(text?.toString())
        }

        // Sets the initial enabled state from the presenter's current flag. Later changes arrive
        // through isFormValidLiveData and updateSubmitButton.
        binding.formSubmitButton.apply {
            setButtonEnabled(viewModel.isFormValid)
            button.setOnClickListener {
                onCalculateClick()
            }
        }

        // The picker stays disabled until accountsLiveData reports Success or Error.
        binding.accountPicker.run {
            isEnabled = false
            setOnClickListener { onAccountClick() }
        }

        // Passes a callback that sends an account chosen in the picker to onAccountSelected, which
        // hands it to the presenter.
        AccountPickerFragment.show(
            supportFragmentManager,
            this,
            { account, _ ->
                onAccountSelected(account)
            }
        )

        binding.noteInput.setOnClickListener {
            onPurposeClick()
        }

        // The result is destructured, and only its first component, the chosen purpose, is used.
        PurposeSelectFragment.registerResultListener(
            supportFragmentManager,
            this
        ) { (loanTermPurpose) ->
            onPurposeSelected(loanTermPurpose)
        }

        // Cancelling the waiting dialog both stops the presenter's calculation and logs the cancel
        // event.
        WaitingDialogFragment.registerListener(
            supportFragmentManager,
            this,
            object : WaitingDialogFragment.ResultListener {
                override fun onCanceled() {
                    viewModel.cancelCalculation()
                    analyticsHelper.logUiEvent(
                        event = "loan_limit",
                        action = "click_on_cancel_calculation_process",
                    )
                }
            }
        )

        // This dialog is opened by showRetryDialog for the AMOUNT status. Accepting its terms
        // returns the decision to the presenter, while the other choice leaves for a new
        // application.
        LoanTermsWarningDialog.registerListener(
            supportFragmentManager,
            this,
            object : LoanTermsWarningDialog.Listener {
                override fun onOpenLoanApplication() {
                    openNewApplication()
                }

                override fun onTermsAccepted(limitLoanDecision: CheckLimitLoanDecision) {
                    viewModel.onLimitLoanDecisionSelected(limitLoanDecision)
                }
            }
        )

        // This fragment is opened by showFullLimitDialog, and its action always leads to a new
        // loan application.
        LoanWarningFragment.setResultListener(
            supportFragmentManager,
            this
        ) {
            openNewApplication()
        }
    }

    /**
     * Only starts the check. The outcome arrives later through limitLoanDecisionLiveData and the
     * loan terms stream.
     */
    private fun onCalculateClick() {
        viewModel.submitCheckLoanInfo()
        analyticsHelper.logUiEvent(
            event = "loan_limit",
            action = "click_on_calculate_on_loan_form"
        )
    }

    /**
     * A null account clears the hint and amount. The third argument is the inverse of isBlocked
     * and is true when the account or the flag is null.
     */
    private fun renderSelectedAccount(account: Account?) {
        binding.accountPicker.apply {
            setCollapsedHint(account?.accountName)
            setAmount(
                account?.availableAmount,
                account?.ccy,
                !(account?.isBlocked ?: false)
            )
        }
    }

    /**
     * When no accounts are loaded, the code asks the presenter to updateAccountCurrency instead of
     * opening an empty picker. Otherwise the picker opens with the current selection preselected,
     * replacing any picker already shown.
     */
    private fun onAccountClick() {
        hideKeyboard()
        val accounts = viewModel.loanAccounts
        if (accounts.isNullOrEmpty()) {
            viewModel.updateAccountCurrency()
        } else {
            val fragment = AccountPickerFragment.newInstance(
                AccountSelection.SingleSelection(
                    accounts = accounts
                ),
                viewModel.selectedAccountId,
                null
            )

            fragment.showDialogDismissingExisting(supportFragmentManager)
        }
    }

    private fun onAccountSelected(account: Account) {
        viewModel.selectAccount(account)
    }

    /**
     * Does nothing until loan terms with purposes are available, so tapping before loading
     * finishes has no effect.
     */
    private fun onPurposeClick() {
        val purposes = viewModel.loanTerms?.purposes
        if (purposes != null) {
            hideKeyboard()
            PurposeSelectFragment.create(
                optionsTitle = getString(R.string.loan_financial_limit_choose_purpose),
                optionsList = purposes,
            ).show(supportFragmentManager, null)
        }
    }

    /**
     * A purpose with a null value shows as empty text but is still passed to the presenter.
     */
    private fun onPurposeSelected(purpose: LoanTermPurpose) {
        binding.noteInput.setInputText(purpose.value ?: "")
        viewModel.setPurpose(purpose)
    }

    /**
     * finish() removes this screen, so going back from the new application does not return to the
     * form.
     */
    private fun openNewApplication() {
        navigationController.launch(
            this,
            LauncherType.NEW_APPLICATIONS_REGISTER_LOAN,
        )
        finish()
    }

    /**
     * These observers deliver values once the activity is at least started, which happens after
     * the views are set up in onCreate.
     */
    private fun observeViewModel() {
        viewModel.loanTermsLiveData.observe(this) {
            when (it) {
                is RequestResult.Success -> {
                    // A success carrying CHECK_LOAN_INFO_REQUEST_CODE follows a check, so only the
                    // terms panel and the minimum amount are refreshed. Any other request code is
                    // treated as the initial load, which reveals the form and builds the currency
                    // chips.
                    if (it.requestCode == CHECK_LOAN_INFO_REQUEST_CODE) {
                        showLoanTerms(it.data)
                        showMinLoanAmount(it.data.minLoanAmount)
                    } else {
                        binding.formSkeletonLoader.apply {
                            showContent()
                            showMinLoanAmount(it.data.minLoanAmount)
                            renderCurrencies(it.data.ccys)
                        }
                    }
                }

                is RequestResult.Loading -> {
                    binding.formSkeletonLoader.showSkeleton()
                }

                is RequestResult.Error -> showErrorState()
            }
        }

        // Loading disables the picker and shows its spinner. Both Success and Error re-enable it,
        // and Error also shows a dialog.
        viewModel.accountsLiveData.observe(this) {
            when (it) {
                is ViewResult.Success -> binding.accountPicker.apply {
                    isEnabled = true
                    setLoadingVisible(false)
                }
                is ViewResult.Error -> {
                    binding.accountPicker.apply {
                        isEnabled = true
                        setLoadingVisible(false)
                    }
                    showErrorDialog(it)
                }
                ViewResult.Loading -> binding.accountPicker.apply {
                    isEnabled = false
                    setLoadingVisible(true)
                }
            }
        }

        viewModel.selectedAccountLiveData.observe(this, ::renderSelectedAccount)

        viewModel.isFormValidLiveData.observe(this, ::updateSubmitButton)

        viewModel.minAmountRangeLiveData.observe(this, ::showLoanTermError)

        viewModel.maxAmountRangeLiveData.observe(this, ::showPaymentDateError)

        viewModel.limitLoanDecisionLiveData.observe(this, ::handleLoanDecisionState)
    }

    /**
     * The Success branch casts data to CheckLimitLoanDecision, so any other payload type throws.
     * An ERROR result status shows its message as a toast, or a generic text when the message is
     * null. Otherwise the status chooses the dialog: AMOUNT shows the terms warning, FULL shows
     * the details list, and ERROR, REDIRECT and RETRY show the apply-for-loan warning. Any other
     * status, including null, shows nothing.
     */
    private fun handleLoanDecisionState(result: ViewResult<*>) {
        when (result) {
            is ViewResult.Success -> {
                loanOperationWaitingActionSheet?.dismissAllowingStateLoss()
                val decision = result.data as CheckLimitLoanDecision
                if (decision.operationResult.resultStatus == OperationResultStatus.ERROR) {
                    showToast(
                        decision.operationResult.message ?: getString(R.string.common_unknown_error_occurred)
                    )
                } else when (decision.status) {
                    FailureReason.AMOUNT -> showRetryDialog(decision)
                    FailureReason.FULL -> showLoanDecisionList(decision)
                    FailureReason.ERROR -> showFullLimitDialog(decision)
                    FailureReason.REDIRECT -> showFullLimitDialog(decision)
                    FailureReason.RETRY -> showFullLimitDialog(decision)
                    else -> Unit
                }
            }

            is ViewResult.Error -> {
                loanOperationWaitingActionSheet?.dismissAllowingStateLoss()
                showErrorDialog(result)
            }

            is ViewResult.Loading -> WaitingDialogFragment.newInstance(
                timelineInSec = resources.getIntArray(R.array.loader_messages),
            ).show(supportFragmentManager, null)
        }
    }

    private fun updateSubmitButton(isValid: Boolean) {
        binding.formSubmitButton.setButtonEnabled(isValid)
    }

    /**
     * The incoming validator gets the term error text attached before the field displays it.
     */
    private fun showLoanTermError(message: Validator) {
        binding.descriptionInput.setValidator(
            message.withMessage(getString(R.string.loan_limit_term_validation_error)),
            true
        )
    }
    private fun showPaymentDateError(message: Validator) {
        binding.phoneInput.setValidator(
            message.withMessage(getString(R.string.loan_limit_date_validation_error)),
            true
        )
    }

    private fun showLoadingOverlay() {
        loadingOverlay = fadeViewsOnKeyboard(
            binding.formSkeletonLoader,
            true,
            binding.formSubmitButton
        )
    }

    /**
     * When checkDetails is null, the fragment receives an empty list next to the presenter's
     * limitInfo.
     */
    private fun showLoanDecisionList(decision: CheckLimitLoanDecision) {
        val messages = decision.checkDetails ?: emptyList()
        val details = LoanDecisionDetails(viewModel.limitInfo, messages)
        FinancialLimitFragment.newInstance(details).show(supportFragmentManager, null)
    }

    private fun showRetryDialog(decision: CheckLimitLoanDecision) {
        LoanTermsWarningDialog.newInstance(decision)
            .show(supportFragmentManager, null)
    }

    /**
     * A null title or text becomes an empty string, so the dialog still opens.
     */
    private fun showFullLimitDialog(decision: CheckLimitLoanDecision) {
        val title = decision.title
        val message = decision.text
        LoanWarningFragment.newInstance(
            messageTitle = title.orEmpty(),
            messageText = message.orEmpty(),
            actionButtonTitle = getString(R.string.loan_redirect_apply_for_loan)
        ).show(supportFragmentManager, null)
    }

    /**
     * The retry button is wired only here, so it acts only after a failed load.
     */
    private fun showErrorState() = with(binding.header) {
        description.isVisible = true
        description.text = getString(R.string.could_not_load_info_message)
        actionButton.setOnClickListener { onErrorRetryClick() }
        binding.formSkeletonLoader.showEmptyPage()
    }

    private fun onErrorRetryClick() {
        viewModel.retry()
    }

    /**
     * The suffix is the normalized raw currency value with a leading space. Without a selected
     * currency, or when normalizing yields null, the amount has no suffix.
     */
    private fun showLoanTerms(loanTerms: LoanTerms) = with(binding.content) {
        val currency = viewModel.loanTermCurrency
        val currencyValueRaw = currency?.valueRaw.normalizeText()
        secondTextGroupView.setBottomTitle(
            amountFormatter.format(
                loanTerms.minLoanAmount.toString(),
                suffix = currencyValueRaw?.let { " $it" }
            )
        )
        firstTextGroupView.setBottomTitle(
            loanTerms.minLoanDay.toString()
        )
        root.isVisible = true
    }

    /**
     * A null amount counts as zero. Because compareTo ignores scale, both 0 and 0.00 leave the
     * info text unchanged, while 150.00 sets it.
     */
    private fun showMinLoanAmount(minLoanAmount: BigDecimal?) {
        if ((minLoanAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0) {
            binding.nameInput.apply {
                infoText = getString(R.string.amount_input_info, amountFormatter.formatDecimal(minLoanAmount))
            }
        }
    }

    /**
     * Chips are added in list order, so the position passed to the listener indexes the same
     * currencies list.
     */
    private fun renderCurrencies(currencies: List<LoanTermCcy>) {
        val chipGroup = binding.formChipGroup
        currencies.forEach {
            chipGroup.addChip(Chip(chipGroup.context).apply { chipTitle = it.valueRaw })
        }
        chipGroup.setOnChipActivatedChangedListener { _, position ->
            hideKeyboard()
            viewModel.onLoanTermCurrencySelected(currencies[position])
        }
    }

    companion object Launcher {

        private const val LIMIT_INFO = "limit_info"
        private const val LIMIT_LOAN_DECISION = "limit_loan_decision"

        // request code of the loan terms result that follows a check of the entered loan info
        private const val CHECK_LOAN_INFO_REQUEST_CODE = 101

        /**
         * Puts both extras that the presenter factory requires and starts the activity from the
         * given context.
         */
        @JvmStatic
        fun start(
            context: Context,
            limitInfo: LimitInfo,
            limitLoanDecision: GetLimitLoanDecision
        ) {
            val intent = Intent(context, FinancialLimitActivity::class.java)
            intent.putExtra(LIMIT_INFO, limitInfo)
            intent.putExtra(LIMIT_LOAN_DECISION, limitLoanDecision)
            context.startActivity(intent)
        }
    }

    /**
     * Clears the binding so the destroyed views are not held, and detaches the keyboard fade set
     * up in showLoadingOverlay.
     */
    override fun onDestroy() {
        super.onDestroy()
        bindingHolder = null
        loadingOverlay?.detach()
    }
}

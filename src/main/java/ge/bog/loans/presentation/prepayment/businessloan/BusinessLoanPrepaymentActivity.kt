/*
 * Runs the business-loan prepayment screen: it reads the loan arguments from the launching intent,
 * builds the view model from them, and then sends every user input to that view model. The input
 * comes from the full or partial chips, the debounced amount field, the plan and account pickers
 * and the terms checkbox. LiveData observers draw the state back: skeletons, validation, the
 * totals list, the limit label and the submit button. Submission goes through an SCA observer.
 * Confirmed authentication calls confirmPrepayment, and a SUCCESS result opens the result screen
 * and closes this one. The ScaListenerManager callbacks are all forwarded to one registry.
 */
package ge.bog.loans.presentation.prepayment.businessloan

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.common.DividerItemDecoration
import app.common.LocaleManager
import app.common.LocaleResolver
import app.common.viewModelFactory
import app.hilt.loans.AmountFormatter
import app.hilt.loans.LoanPaymentArguments
import app.model.operation.OperationResult
import app.loan7.LoanPrepaymentResult
import app.resources.ids.ColorIds
import app.resources.ids.Dimens
import app.resources.ids.R
import app.resources.ids.ViewIds
import app.ui.binding6.FormScreenBinding
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.currencyBadge
import app.ui.ext.hideKeyboard
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setInputEnabled
import app.ui.ext.showDialogDismissingExisting
import app.ui.ext.showErrorDialog
import app.validation.withMessage
import app.validation2.ChipMode
import app.validation2.MaxDecimalValidator
import accountpicker.model.AccountSelection
import accountpicker2.AccountPickerFragment
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.chips.ChipGroup
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.ViewResult
import icons.IconStyle
import inputfilter.AmountInputFilter
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import signing.ConfirmationModel
import tooltip.Tooltip
import text.format.AmountFormatConfig
import toast.showToast
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Implements ScaListenerManager only by delegating each callback to scaListenerRegistry, so the
 * SCA flow started from this screen reaches the listeners registered there.
 */
class BusinessLoanPrepaymentActivity : BusinessLoanPrepaymentActivityInjector(), ScaListenerManager {

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var factory: BusinessLoanPrepaymentViewModel.Factory

    /**
     * The factory lambda runs on the first access to viewModel, so the injected factory must
     * already be set by then. If the extra is missing or is not a LoanPaymentArguments, the `as?`
     * cast yields null and requireNotNull throws, failing the screen at creation.
     */
    private val viewModel by viewModels<BusinessLoanPrepaymentViewModel>(
        factoryProducer = viewModelFactory {
            factory.create(
                requireNotNull(
                    intent?.let {
                        // The typed getParcelableExtra overload exists only from API 33
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra("loan_payment_arguments", LoanPaymentArguments::class.java)
                        } else {
                            // Before API 33 the untyped call returns a Parcelable, which the `as?`
                            // cast below narrows to LoanPaymentArguments.
                            it.getParcelableExtra<Parcelable>("loan_payment_arguments")
                        }
                    } as? LoanPaymentArguments
                )
            )
        }
    )

    /**
     * Assigned first thing in onCreate, and every setup helper reads it, so none of them may run
     * earlier.
     */
    private lateinit var binding: FormScreenBinding

    /**
     * Lazy because viewModel.getLoanKey() needs the intent arguments, which are not available before
     * onCreate.
     */
    private val totalsAdapter by lazy { TotalsAdapter(viewModel.getLoanKey()) }

    /**
     * Receives every ScaListenerManager call this activity overrides at the bottom of the class.
     */
    private val scaListenerRegistry = ScaListenerManager.ScaListenerRegistry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the helpers run, and the helpers run in a fixed order.
        // Toolbar setup restores the chip selection before setupListeners attaches the chip
        // listener, so the restored mode is not sent back to the view model.
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupListeners()
        observeViewModel()
    }

    private fun setupToolbar() {

        with(binding.toolbar) {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
        }
        (binding.footer.root as ChipGroup).setSelection(viewModel.getPrepaymentMode().index)
        with(binding.givenNameInput) {
            // The value from getLoanKey is used throughout this file as the currency code, for the
            // badge here and for every AmountFormatter call.
            currencyBadge.setBadgeTitle(viewModel.getLoanKey())
            setFormatter(AmountFormatConfig())
            // Assigning the array replaces any filters the input already had with the single
            // AmountInputFilter.
            textInput.filters = arrayOf(AmountInputFilter())
        }

        with(binding.shimmerList) {
            adapter = totalsAdapter
            // Draws a divider above the first totals row and between rows, but none after the last
            // one.
            addItemDecoration(
                DividerItemDecoration(
                    context = this@BusinessLoanPrepaymentActivity,
                    dividerResourceId = Dimens.divider,
                    showFirstDivider = true,
                    showLastDivider = false
                )
            )
        }
    }

    private fun setupListeners() {
        (binding.footer.root as ChipGroup).setOnChipActivatedChangedListener { button, _ ->
            val mode = if (button.id == ViewIds.prepaymentPartiallyChip) ChipMode.PARTIALLY else ChipMode.FULLY
            viewModel.setPrepaymentMode(mode)
        }

        binding.container.setOnClickListener { showPrepaymentTooltip() }
        val inputBinding = binding.givenNameInput
        // Reads rawText, not the formatted display text, and waits 500 ms after the last
        // keystroke. toBigDecimalOrNull turns "150.5" into 150.5 and turns an empty or unparsable
        // value into null, which the view model then receives.
        inputBinding.textInput.addDebouncedTextListener(
            debounceMillis = 500,
            getText = { inputBinding.rawText }
        ) { viewModel.setPrepaymentAmount(it.toBigDecimalOrNull()) }

        binding.sumInput.setOnClickListener {
            // Hides the keyboard first so the picker dialog is not covered by the amount field's
            // keyboard.
            hideKeyboard()
            OfferedPlanPickerFragment.newInstance(viewModel.getPlanTypes())
                .showDialogDismissingExisting(supportFragmentManager)
        }
        // The picked plan reaches the view model through this callback, not through the click
        // listener above, which only opens the picker.
        OfferedPlanPickerFragment.show(supportFragmentManager, this) { viewModel.setSelectedPlan(it) }

        binding.emailInput.setOnClickListener {
            // Offers the available accounts as a single choice and passes the currently selected
            // account key along with them.
            AccountPickerFragment.newInstance(
                AccountSelection.SingleSelection(viewModel.getAvailableAccounts()),
                viewModel.getSelectedAccountKey(),
                null
            ).showDialogDismissingExisting(supportFragmentManager)
        }

        // As with the plan picker, the chosen account comes back through this callback and is
        // stored in the view model.
        AccountPickerFragment.show(supportFragmentManager, this, { account, _ ->
            viewModel.selectAccount(account)
        })

        binding.includedPageDescription.actionButton.setOnClickListener { viewModel.reload(6) }

        with(binding.shimmer) {
            button.setOnClickListener {
                // Only starts the request. The outcome arrives on the prepay-result LiveData,
                // which is handled by the SCA observer in observeViewModel.
                viewModel.requestPrepayment()
            }
            checkbox.setOnCheckedStateChangeListener { _, isChecked, _ ->
                viewModel.setTermsAccepted(isChecked)
            }
            checkbox.setTextClickListener {
                // The link target depends on the current locale from localeManager.
                openUrlInBrowser(LocaleResolver.getBankConditionsUrl(localeManager))
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getResultLiveData().observe(this) { result ->
            when (result) {

                is ViewResult.Loading -> binding.toastShimmerContainer.showSkeleton()

                is ViewResult.Success -> {
                    // Destructures the data into the limit and the details, then takes the first
                    // component of the details. The `!!` throws if the details are null even
                    // though the result reported success.
                    val (limit, details) = result.data
                    val (amountDetail) = details!!

                    binding.toastShimmerContainer.showContent()

                    // Refreshes the amount validator's maximum on every successful load, so the
                    // cap follows the latest full amount.
                    setFullAmount(amountDetail.fullAmount)

                    // The limit label is shown only when an allowed limit exists, and then shows
                    // that limit formatted in the loan currency.
                    binding.toastFavoriteShimmer.visibility =
                        if (limit?.allowedLimit == null) View.GONE
                        else View.VISIBLE

                    binding.toastFavoriteShimmer.setText(
                        AmountFormatter.formatAmount(limit?.allowedLimit, viewModel.getLoanKey())
                    )
                }

                is ViewResult.Error -> {
                    binding.toastShimmerContainer.showEmptyPage()
                }
            }
        }

        viewModel.prepaymentModeLiveData.observe(this) { data ->
            val inputBinding = binding.givenNameInput

            // FULLY hides the plan field and its related action. This observer never shows them
            // again; in PARTIALLY mode they are made visible by the detailsEmptyLiveData observer
            // further down.
            if (data == ChipMode.FULLY) {
                binding.toastShimmerAction.visibility = View.GONE
                binding.sumInput.visibility = View.GONE
            }

            // The amount is editable only in PARTIALLY mode. The field is refilled from the view
            // model's amount, and a null amount becomes an empty field.
            inputBinding.setInputEnabled(data == ChipMode.PARTIALLY)
            inputBinding.setInputText(viewModel.getPrepaymentAmount()?.toString().orEmpty())
        }

        viewModel.getDetailsLiveData().observe(this) { result ->

            when (result) {
                // While the details load, the totals list is hidden and its container shows a
                // skeleton.
                ViewResult.Loading -> {
                    binding.toastShimmer.visibility = View.GONE
                    binding.toastHelpAction.visibility = View.VISIBLE
                    binding.toastHelpAction.showSkeleton()
                }

                is ViewResult.Error -> {
                    // Both the list and its container are hidden before the error dialog appears,
                    // so no stale totals stay on screen.
                    binding.toastHelpAction.visibility = View.GONE
                    binding.toastShimmer.visibility = View.GONE
                    showErrorDialog(result)
                }

                is ViewResult.Success -> {
                    // An empty details list hides both the list and its container instead of
                    // showing an empty section.
                    val hasItems = result.data.isNotEmpty()
                    binding.toastShimmer.visibility = if (hasItems) View.VISIBLE else View.GONE
                    binding.toastHelpAction.visibility = if (hasItems) View.VISIBLE else View.GONE
                    binding.toastHelpAction.showContent()
                    totalsAdapter.setItems(result.data)

                    // The button label includes the current amount. A null amount is shown as
                    // zero, so the label always shows a formatted value.
                    binding.shimmer.button.setButtonText(
                        getString(
                            R.string.loans_prepayment_button_text2,
                            AmountFormatter.formatAmount(viewModel.getPrepaymentAmount() ?: BigDecimal.ZERO,  viewModel.getLoanKey())
                        )
                    )
                }
            }
        }

        // Binds the SCA flow to the submit button. When authentication succeeds, the confirmation
        // model and SCA id are passed to confirmPrepayment, and that result comes back through
        // this same observer.
        viewModel.getPrepayLoanResultLiveData().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<LoanPrepaymentResult>(this)
                .withButton(binding.shimmer.button)
                .withAuthenticationSuccess { confirmationModel, scaId ->
                    viewModel.confirmPrepayment(confirmationModel, scaId)
                }
                .withSuccess { prepaymentResult, _ ->
                    when (prepaymentResult.operationResult.resultStatus) {
                        OperationResult.OperationResultStatus.SUCCESS -> {
                            // The result screen gets the full amount from the prepayment result,
                            // not the amount from the form.
                            LoanResultActivity.start(
                                this,
                                buildResultPage(prepaymentResult.fullAmount)
                            )
                            // Finishing here means back navigation from the result screen does not
                            // return to this form.
                            finish()
                        }

                        OperationResult.OperationResultStatus.ERROR -> {
                            // Falls back to the generic error text when the server sends no
                            // message. Any status other than SUCCESS or ERROR is ignored.
                            val message =
                                prepaymentResult.operationResult.message
                                    ?: getString(R.string.common_unknown_error_occurred)
                            showToast(message)
                        }

                        else -> {}
                    }
                }
                .build()
        )

        viewModel.getExceedsLimitLiveData().observe(this) { isGreaterThanLimit ->
            binding.infoLabel.visibility = if (isGreaterThanLimit) View.VISIBLE else View.GONE
        }

        // Shows the plan field and the related action when details exist. This is also the only
        // path that makes them visible again after FULLY mode hid them.
        viewModel.detailsEmptyLiveData.observe(this) { isEmpty ->
            binding.sumInput.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.toastShimmerAction.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        viewModel.selectedPlanLiveData.observe(this) {
            // A null plan clears the field. Otherwise the field shows the plan's title resource.
            binding.sumInput.setInputText(it?.let { type -> getString(type.titleRes) } ?: "")
        }

        viewModel.getSelectedAccountLiveData().observe(this) {
            // Shows the account number, or an empty field when the account has none.
            binding.emailInput.setInputText(it.accountNumber ?: "")
        }

        viewModel.submitEnabledLiveData.observe(this) { isEnabled -> binding.shimmer.button.isEnabled = isEnabled }
    }

    /**
     * Sets a maximum-value validator on the amount field. A null full amount makes the maximum
     * zero, so any positive entry fails. The message embeds the same amount, formatted in the loan
     * currency.
     */
    private fun setFullAmount(amount: BigDecimal?) {
        binding.givenNameInput.setValidator(
            withMessage(
                MaxDecimalValidator(amount ?: BigDecimal.ZERO),
                getString(R.string.business_loans_prepayment_amount_validation2,
                    AmountFormatter.formatAmount(amount, viewModel.getLoanKey()))
            ),
            true,
            true
        )
    }

    /**
     * Builds the content of the success screen. The title and description switch to the "_2" texts
     * when the view model reports that the limit is exceeded. listOfNotNull drops detail rows
     * whose helper returned null.
     */
    private fun buildResultPage(
        amount: BigDecimal?
    ): LoanResult {

        return LoanResult(
            pageTitle = getString(R.string.loan_prepayment_success_page_title),

            pageState = LoanResult.ResultPageState(
                pageStateTitle = getString(
                    if (viewModel.isExceedsLimit()) R.string.business_loans_request_payment_info_2
                    else
                        R.string.business_loans_request_payment_info
                ),

                pageStateType = IconStyle.PrimaryStyle(),
                pageStateDescription = getString(
                    if (viewModel.isExceedsLimit())
                        R.string.business_loans_request_payment_processing_2
                    else
                        R.string.business_loans_request_payment_processing
                )
            ),

            buttonText = getString(R.string.loans_request_payment_close_button_text),

            detailsTitle = null,

            detailItems = listOfNotNull(
                accountPair(
                    title = getString(R.string.loan_prepayment_page_details_account_title),
                    value = viewModel.getSourceAccountName()
                ),
                amountPair(
                    title = getString(R.string.loan_prepayment_page_details_prepayment_amount_title),
                    amount = viewModel.getPrepaymentAmount(),
                    ccy = viewModel.getLoanKey()
                ),
                amountPair(
                    title = getString(R.string.loan_prepayment_page_details_full_amount_title),
                    amount = amount,
                    ccy = viewModel.getLoanKey()
                )
            ),

            buttonType = LoanResult.ButtonType.CLOSE_PAGE
        )
    }

    /**
     * Returns no row when the account name is null.
     */
    private fun accountPair(
        title: String,
        value: String?
    ): Pair<String, String>? = value?.let { title to it }

    /**
     * Returns no row for a null amount or one that equals zero. compareTo ignores scale, so 0.00
     * is also dropped; 1200.50 gives a row with its formatted value.
     */
    private fun amountPair(
        title: String,
        amount: BigDecimal?,
        ccy: String
    ): Pair<String, String>? =
        amount
            .takeIf { (it ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0 }
            ?.let { title to AmountFormatter.formatAmount(it, ccy) }

    /**
     * Opened by tapping the container view and anchored to that same view; the user can dismiss
     * it.
     */
    private fun showPrepaymentTooltip() {
        Tooltip(
            anchor = binding.container,
            tooltipBackgroundColor = ColorIds.tooltipBackground,
            tooltipContentColor = ContextCompat.getColor(this, ColorIds.tooltipIcon),
            text = getString(R.string.loan_prepayment_tooltip_text),
            isDismissible = true,
            isLightTheme = true
        ).show()
    }

    /**
     * All of these overrides forward unchanged to scaListenerRegistry, including the tag that
     * tells registered listeners apart.
     */
    override fun onLoading(isLoading: Boolean) = scaListenerRegistry.onLoading(isLoading)

    override fun addListener(listener: ScaConfirmationListener, tag: String?) =
        scaListenerRegistry.addListener(listener, tag)

    override fun runOperation(operationId: String, operationReference: String, scaAuthCode: String, token: Any?, tag: String?) =
        scaListenerRegistry.runOperation(operationId, operationReference, scaAuthCode, token, tag)

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) =
        scaListenerRegistry.onConfirmation(confirmation, tag)

    override fun onMessage(message: String, tag: String?) =
        scaListenerRegistry.onMessage(message, tag)


    companion object {
        // Stores the arguments under the same extra key that the viewModel factory reads. Starting
        // the screen any other way leaves the key unset and makes view model creation fail.
        fun start(context: Context, loanKey: Long, ccy: String) {
            context.startActivity(
                Intent(context, BusinessLoanPrepaymentActivity::class.java)
                    .putExtra(
                        "loan_payment_arguments",
                        LoanPaymentArguments(loanKey = loanKey, ccy = ccy)
                    )
            )
        }
    }
}

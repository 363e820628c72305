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
import app.model.operation.OperationResultStatus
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
import ge.bog.contact.presentation.applyToolbarStyle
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

class BusinessLoanPrepaymentActivity : BaseActivity(), ScaListenerManager {

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var factory: BusinessLoanPrepaymentViewModel.Factory

    private val viewModel by viewModels<BusinessLoanPrepaymentViewModel>(
        factoryProducer = viewModelFactory {
            // requireNotNull throws when the extra is missing or is not LoanPaymentArguments, so
            // this activity must be opened through start().
            factory.create(
                requireNotNull(
                    intent?.let {
                        // The typed getParcelableExtra overload exists only from API 33
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getParcelableExtra("loan_payment_arguments", LoanPaymentArguments::class.java)
                        } else {
                            // Read as Parcelable and cast below, because the untyped overload is
                            // deprecated but is the only one on older API levels.
                            it.getParcelableExtra<Parcelable>("loan_payment_arguments")
                        }
                    } as? LoanPaymentArguments
                )
            )
        }
    )

    private lateinit var binding: FormScreenBinding

    /**
     * Lazy because viewModel.ccy needs the intent arguments, which are not available before
     * onCreate.
     */
    private val totalsAdapter by lazy { TotalsAdapter(viewModel.ccy) }

    private val scaListenerRegistry = ScaListenerManager.ScaListenerRegistry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupListeners()
        observeViewModel()
    }

    private fun setupToolbar() {

        with(binding.toolbar) {
            applyToolbarStyle(this)
            setNavigationOnClickListener { onBackPressed() }
        }
        // Select the chip before setupListeners registers the chip listener, so restoring the mode
        // does not echo back into setPrepaymentMode.
        binding.loanPrepaymentTypeGroup.root.selectChip(viewModel.prepaymentMode.index)
        with(binding.loanPrepaymentAmount) {
            currencyBadge.setBadgeTitle(viewModel.ccy)
            setFormatter(AmountFormatConfig())
            filters = arrayOf(AmountInputFilter())
        }

        with(binding.recyclerView) {
            adapter = totalsAdapter
            addItemDecoration(
                DividerItemDecoration(
                    context = this@BusinessLoanPrepaymentActivity,
                    inset = Dimens.dividerInset,
                    leading = true,
                    trailing = false
                )
            )
        }
    }

    private fun setupListeners() {
        binding.loanPrepaymentTypeGroup.root.setOnChipActivatedChangedListener { button, _ ->
            val mode = if (button.id == ViewIds.prepaymentPartiallyChip) ChipMode.PARTIALLY else ChipMode.FULLY
            viewModel.setPrepaymentMode(mode)
        }

        binding.infoIcon.setOnClickListener { showPrepaymentTooltip() }
        val inputBinding = binding.loanPrepaymentAmount
        // Amount changes reach the view model only after 500 ms without typing; text that is not a
        // valid number is passed as null.
        inputBinding.textInput.addDebouncedTextListener(
            delayMs = 500,
            currentValueProvider = { inputBinding.getRawText() }
        ) { viewModel.setPrepaymentAmount(it.toBigDecimalOrNull()) }

        binding.loanPrepaymentType.setOnClickListener {
            hideKeyboard()
            OfferedPlanPickerFragment.newInstance(viewModel.planTypes)
                .showDialogDismissingExisting(supportFragmentManager)
        }
        // The result callback is registered on every onCreate, separately from the click that
        // opens the picker, so a selection made before a configuration change is still delivered
        // to the new activity.
        OfferedPlanPickerFragment.show(supportFragmentManager, this) { viewModel.setSelectedPlan(it) }

        binding.input.setOnClickListener {
            AccountPickerFragment.newInstance(
                AccountSelection.SingleSelection(viewModel.availableAccounts),
                viewModel.selectedAccountKey,
                null
            ).showDialogDismissingExisting(supportFragmentManager)
        }

        // Registered here rather than in the click handler for the same reason as the plan picker:
        // the result listener must exist whenever the fragment manager restores the dialog.
        AccountPickerFragment.show(supportFragmentManager, this, { account, _ ->
            viewModel.selectAccount(account)
        })

        binding.headerBinding.actionButton.setOnClickListener { viewModel.selectStep(6) }

        with(binding.checkboxButton) {
            button.setOnClickListener {
                viewModel.requestPrepayment()
            }
            checkbox.setOnCheckedStateChangeListener { _, isChecked, _ ->
                viewModel.setTermsAccepted(isChecked)
            }
            checkbox.setTextClickListener {
                openUrlInBrowser(LocaleResolver.resolveUrl(localeManager))
            }
        }
    }

    private fun observeViewModel() {
        viewModel.resultLiveData.observe(this) { result ->
            when (result) {

                is ViewResult.Loading -> binding.loanPrepaymentSkeleton.showSkeleton()

                is ViewResult.Success -> {
                    val (limit, details) = result.data
                    // The `!!` throws if a successful result carries null details, so a Success
                    // without details crashes the screen rather than showing the empty page.
                    val (amountDetail) = details!!

                    binding.loanPrepaymentSkeleton.showContent()

                    setFullAmount(amountDetail.fullAmount)

                    binding.prepaymentAllowedLimitTextItem.visibility =
                        if (limit?.allowedLimit == null) View.GONE
                        else View.VISIBLE

                    binding.prepaymentAllowedLimitTextItem.setText(
                        AmountFormatter.formatAmount(limit?.allowedLimit, viewModel.ccy)
                    )
                }

                is ViewResult.Error -> {
                    binding.loanPrepaymentSkeleton.showEmptyPage()
                }
            }
        }

        viewModel.prepaymentModeLiveData.observe(this) { data ->
            val inputBinding = binding.loanPrepaymentAmount

            // Only FULLY hides the plan picker; switching back to PARTIALLY leaves it hidden until
            // detailsEmptyLiveData reports non-empty details and shows it again.
            if (data == ChipMode.FULLY) {
                binding.loanPrepaymentTypeWidget.visibility = View.GONE
                binding.loanPrepaymentType.visibility = View.GONE
            }

            inputBinding.setInputEnabled(data == ChipMode.PARTIALLY)
            // The field is refilled from the view model on every mode change, so a null amount
            // clears it instead of keeping stale text.
            inputBinding.setInputText(viewModel.prepaymentAmount?.toString().orEmpty())
        }

        viewModel.detailsLiveData.observe(this) { result ->

            when (result) {
                ViewResult.Loading -> {
                    binding.prepaymentAmountDetailsWidget.visibility = View.GONE
                    binding.prepaymentAmountDetailsSkeleton.visibility = View.VISIBLE
                    binding.prepaymentAmountDetailsSkeleton.showSkeleton()
                }

                is ViewResult.Error -> {
                    binding.prepaymentAmountDetailsSkeleton.visibility = View.GONE
                    binding.prepaymentAmountDetailsWidget.visibility = View.GONE
                    showErrorDialog(this, result)
                }

                is ViewResult.Success -> {
                    val hasItems = result.data.isNotEmpty()
                    binding.prepaymentAmountDetailsWidget.visibility = if (hasItems) View.VISIBLE else View.GONE
                    // The skeleton container doubles as the details wrapper, so it stays visible
                    // only when there are rows; with an empty list both views are hidden.
                    binding.prepaymentAmountDetailsSkeleton.visibility = if (hasItems) View.VISIBLE else View.GONE
                    binding.prepaymentAmountDetailsSkeleton.showContent()
                    totalsAdapter.setItems(result.data)

                    binding.checkboxButton.button.setButtonText(
                        getString(
                            R.string.loans_prepayment_button_text2,
                            AmountFormatter.formatAmount(viewModel.prepaymentAmount ?: BigDecimal.ZERO,  viewModel.ccy)
                        )
                    )
                }
            }
        }

        viewModel.prepayResult.observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder(this)
                .withButton(binding.checkboxButton.button)
                .withAuthenticationSuccess { confirmationModel, scaId ->
                    viewModel.confirmPayment(confirmationModel, scaId)
                }
                .withSuccess { prepaymentResult, _ ->
                    when (prepaymentResult.operationResult.resultStatus) {
                        OperationResultStatus.SUCCESS -> {
                            LoanResultActivity.start(
                                this,
                                buildResultPage(prepaymentResult.fullAmount)
                            )
                            // Finishing after starting the result page removes the form from the
                            // back stack so it cannot be resubmitted.
                            finish()
                        }

                        OperationResultStatus.ERROR -> {
                            val message =
                                prepaymentResult.operationResult.message
                                    ?: getString(R.string.common_unknown_error_occurred)
                            showToast(this, message)
                        }
                    }
                }
                .build()
        )

        viewModel.exceedsLimitLiveData.observe(this) { isGreaterThanLimit ->
            binding.amountLimitFeedback.visibility = if (isGreaterThanLimit) View.VISIBLE else View.GONE
        }

        viewModel.detailsEmptyLiveData.observe(this) { isEmpty ->
            binding.loanPrepaymentType.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.loanPrepaymentTypeWidget.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        viewModel.selectedPlanLiveData.observe(this) {
            binding.loanPrepaymentType.setInputText(it?.let { type -> getString(type.titleRes) } ?: "")
        }

        viewModel.selectedAccountLiveData.observe(this) {
            binding.input.setInputText(it.accountNumber ?: "")
        }

        viewModel.submitEnabledLiveData.observe(this) { isEnabled -> binding.checkboxButton.button.isEnabled = isEnabled }
    }

    private fun setFullAmount(amount: BigDecimal?) {
        binding.loanPrepaymentAmount.showValidation(
            withMessage(
                MaxDecimalValidator(amount ?: BigDecimal.ZERO),
                getString(R.string.business_loans_prepayment_amount_validation2,
                    AmountFormatter.formatAmount(amount, viewModel.ccy))
            ),
            true,
            true
        )
    }

    private fun buildResultPage(
        amount: BigDecimal?
    ): LoanResult {

        return LoanResult(
            infoTitle = getString(R.string.loan_prepayment_success_page_title),

            resultPageState = LoanResult.ResultPageState(
                screenTitle = getString(
                    if (viewModel.isExceedsLimit) R.string.business_loans_request_payment_info_2
                    else
                        R.string.business_loans_request_payment_info
                ),

                iconStyle = IconStyle.PrimaryStyle(),
                resultText = getString(
                    if (viewModel.isExceedsLimit)
                        R.string.business_loans_request_payment_processing_2
                    else
                        R.string.business_loans_request_payment_processing
                )
            ),

            confirmButtonText = getString(R.string.loans_request_payment_close_button_text),

            infoItems = listOfNotNull(
                accountPair(
                    title = getString(R.string.loan_prepayment_page_details_account_title),
                    value = viewModel.accountName
                ),
                amountPair(
                    title = getString(R.string.loan_prepayment_page_details_prepayment_amount_title),
                    amount = viewModel.prepaymentAmount,
                    ccy = viewModel.ccy
                ),
                amountPair(
                    title = getString(R.string.loan_prepayment_page_details_full_amount_title),
                    amount = amount,
                    ccy = viewModel.ccy
                )
            ),

            buttonType = LoanResult.ButtonType.CLOSE_PAGE
        )
    }

    private fun accountPair(
        title: String,
        value: String?
    ): Pair<String, String>? = value?.let { title to it }

    private fun amountPair(
        title: String,
        amount: BigDecimal?,
        ccy: String
    ): Pair<String, String>? =
        amount
            .takeIf { (it ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) != 0 }
            ?.let { title to AmountFormatter.formatAmount(it, ccy) }

    private fun showPrepaymentTooltip() {
        Tooltip(
            anchor = binding.infoIcon,
            tooltipBackgroundColor = ColorIds.tooltipBackground,
            tooltipContentColor = ContextCompat.getColor(this, ColorIds.tooltipIcon),
            text = getString(R.string.loan_prepayment_tooltip_text),
            isDismissible = true,
            isLightTheme = true
        ).show()
    }

    /**
     * The SCA callbacks below are all forwarded to one registry, which keeps listener registration
     * and dispatch by tag in a single place.
     */
    override fun setLoading(isLoading: Boolean) = scaListenerRegistry.setLoading(isLoading)

    override fun addListener(listener: ScaConfirmationListener, tag: String?) =
        scaListenerRegistry.addListener(listener, tag)

    override fun requestSca(operationId: String, operationReference: String, scaAuthCode: String, token: Any?, tag: String?) =
        scaListenerRegistry.requestSca(operationId, operationReference, scaAuthCode, token, tag)

    override fun confirm(confirmation: ConfirmationModel, tag: String?) =
        scaListenerRegistry.confirm(confirmation, tag)

    override fun showMessage(message: String, tag: String?) =
        scaListenerRegistry.showMessage(message, tag)


    companion object {
        // The arguments are stored under the same key the view model factory reads in the
        // viewModels block.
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

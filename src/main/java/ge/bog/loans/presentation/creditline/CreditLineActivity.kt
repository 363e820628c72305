/*
 * Runs the credit line issuance screen. The user picks a full or partial draw with chips, types a
 * partial amount, sees the line's limits in four rows and submits through a
 * strong-customer-authentication flow. The Parcelable LoanDetails passed by launch builds the view
 * model. The activity pushes chip and amount changes into the view model and redraws from its
 * LiveData streams: issuance type, details result, amount state and operation result. The binding
 * exists only between onCreate and onDestroy, and setupViews must run before observeViewModel so
 * the rows exist when details arrive.
 */
package ge.bog.loans.presentation.creditline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.get
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.chips.Chip
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.RequestResult
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import app.model.operation.OperationResult
import app.validation.CompositeValidator
import app.validation.withMessage
import app.ui.binding6.ChipFormBinding
import app.ui.binding6.TextPairBinding
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.fadeViewsOnKeyboard
import app.ui.ext.currencyBadge
import app.ui.ext.normalizeText
import app.ui.ext.setButtonEnabled
import app.ui.ext.setInputEnabled
import app.loan7.LoanDetails
import resources.R
import app.common.viewModelFactory
import icons.IconStyle
import text.format.AmountFormatConfig
import inputfilter.AmountInputFilter
import util.FormatDelegates
import toast.showToast
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

@AndroidEntryPoint
class CreditLineActivity : CreditLineActivityBase(),
    ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    @Inject
    internal lateinit var factory: CreditLineViewModel.Factory

    /**
     * The factory lambda runs only on first access, which happens in setupViews after
     * super.onCreate has done Hilt injection. requireNotNull throws if the "loanDetails" extra is
     * missing or is not a LoanDetails.
     */
    private val viewModel: CreditLineViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                requireNotNull(intent?.getParcelableExtra<Parcelable>("loanDetails") as? LoanDetails)
            )
        }
    )

    private var binding: ChipFormBinding? = null
    /**
     * Throws once onDestroy has cleared the binding, so callbacks must not reach it after that.
     */
    private fun getBinding() = binding!!

    private var loadingHandle: GlobalLayoutRemover? = null

    private fun setupViews() {
        getBinding().toolbar.apply {
            setupContactMenu()
            setNavigationOnClickListener(this@CreditLineActivity::handleNavigationClick)
        }

        getBinding().chipGroup.apply {
            // Starts the chip group on the view model's current issuance type, so a recreated
            // activity keeps its selection.
            setSelection(viewModel.getIssuanceType().chipIndex)
            setOnChipActivatedChangedListener(this@CreditLineActivity::handleChipChanged)
        }

        getBinding().secondInput.apply {
            // The minimum falls back to zero when loanDetails.minAmount is null, and the maximum
            // is the full amount. Each rule carries its own error text.
            setValidator(
                CompositeValidator(
                    listOf(
                        withMessage(BlankInputsValidator(min = viewModel.loanDetails.minAmount ?: BigDecimal.ZERO), getString(R.string.credit_line_issuance_min_amount_validation, viewModel.loanDetails.minAmount.formatAmount(viewModel.loanDetails.ccy))),
                        withMessage(BlankInputsValidator(max = viewModel.getFullAmount()), getString(R.string.loan_amount_input_max_validation))
                    )
                ),
                true
            )
            currencyBadge.setBadgeTitle(viewModel.loanDetails.ccy)
            setFormatter(AmountFormatConfig())
            textInput.filters = arrayOf(AmountInputFilter())
            // With a zero delay the view model gets every change. Invalid text clears the partial
            // amount to null instead of keeping the last valid value.
            textInput.addDebouncedTextListener(0L, { rawText }) {
                if (isValid()) {
                    viewModel.setPartialAmount(rawText.toBigDecimalOrNull())
                } else {
                    viewModel.setPartialAmount(null)
                }
            }
        }

        getBinding().firstInput.apply {
            // The account field is read-only. A null account number shows as empty text.
            setInputEnabled(false)
            setInputText(viewModel.loanDetails.accountNumber.orEmpty())
        }

        // Inflates the four detail rows now so that bindDetails can later find them by position.
        getBinding().linearContainer.let(::RowBinder).renderRows()

        with(getBinding()) {
            header.actionButton.setOnClickListener(this@CreditLineActivity::handleContinueClick)
            submitButton.button.setOnClickListener(this@CreditLineActivity::handleSubmitClick)
        }
    }

    private fun handleNavigationClick(view: View) {
        onBackPressed()
    }

    private fun handleChipChanged(chip: Chip, checked: Int) {
        // Only firstChip means a partial draw. Any other chip id, including an unknown one, picks
        // FULLY.
        viewModel.setIssuanceType(
            when (chip.id) {
                R.id.firstChip -> LoanIssuanceType.PARTIALLY
                else -> LoanIssuanceType.FULLY
            }
        )
    }

    private fun handleContinueClick(view: View) {
        viewModel.reload()
    }

    private fun handleSubmitClick(view: View) {
        // Invalid amounts are dropped silently here. The button state from updateSubmitButton is
        // the user's only cue.
        if (viewModel.isAmountValid()) {
            viewModel.submitLoanIssuance()
        }
    }

    private fun showSkeleton() {
        // The returned handle is kept so onDestroy can detach it.
        loadingHandle = fadeViewsOnKeyboard(getBinding().skeletonLoader, true, getBinding().submitButton)
    }

    private fun observeViewModel() {
        viewModel.issuanceTypeLiveData.observe(this, this::onLoanStateChanged)
        viewModel.getCreditDetailsResult().observe(this, this::onLoanDetailsResult)
        viewModel.getAmountState().observe(this, this::updateSubmitButton)
        // The fixed button is re-enabled by amount validity, and authentication success goes back
        // to the view model with its tag. A SUCCESS result opens the result page and finishes this
        // screen. An ERROR shows the server message or a generic one, and any other status does
        // nothing.
        viewModel.getProcessResult().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<OperationResult>(this)
                .withFixedButton(getBinding().submitButton) { button ->
                    button.setButtonEnabled(viewModel.isAmountValid())
                }
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.processConfirmation(confirmation, tag)
                }
                .withSuccess { result, _ ->
                    when (result.resultStatus) {
                        OperationResult.OperationResultStatus.SUCCESS -> {
                            LoanResultActivity.start(this, buildResultDetails())
                            finish()
                        }
                        OperationResult.OperationResultStatus.ERROR ->
                            showToast(result.message ?: getString(R.string.common_unknown_error_occurred))
                        else -> {}
                    }
                }
                .build()
        )
    }

    /**
     * Both branches write the field and then call resetAmount. A null type leaves the input
     * untouched.
     */
    private fun onLoanStateChanged(issuanceType: LoanIssuanceType?) {
        when (issuanceType) {
            LoanIssuanceType.PARTIALLY -> {
                getBinding().secondInput.setInputEnabled(true)
                getBinding().secondInput.setInputText(viewModel.getPartialAmountText())
                viewModel.resetAmount()
            }
            LoanIssuanceType.FULLY -> {
                getBinding().secondInput.setInputEnabled(false)
                // A full draw shows the full amount's plain toString, not the grouped format used
                // elsewhere.
                getBinding().secondInput.setInputText(viewModel.getFullAmount().toString())
                viewModel.resetAmount()
            }
            else -> {}
        }
    }

    private fun onLoanDetailsResult(result: RequestResult<CreditIssuanceDetails>) {
        if (result is RequestResult.Success) {
            // A new RowBinder over the same container is fine because rows are found by child
            // index, not held as state.
            getBinding().linearContainer.let(::RowBinder).bindDetails(result.data)
            getBinding().skeletonLoader.apply {
                showContent()
            }
        } else if (result is RequestResult.Error) {
            getBinding().skeletonLoader.apply {
                showEmptyPage()
            }
        } else if (result is RequestResult.Loading &&
            (result.requestCode == 1 ||
                    result.requestCode == 2)
        ) {
            getBinding().skeletonLoader.apply {
                showSkeleton()
            }
        }
    }

    private fun updateSubmitButton(pair: Pair<BigDecimal?, Boolean>) {
        // Amount and enabled flag arrive together, so the label and state always match. A null
        // amount is shown as zero, for example "0.00" plus the normalized currency.
        val (amount, buttonEnabled) = pair
        getBinding().submitButton.button.apply {
            setButtonText(
                getString(
                    R.string.credit_line_issuance_submit_button_text,
                    (amount ?: BigDecimal.ZERO).formatAmount(viewModel.loanDetails.ccy)
                )
            )
            isEnabled = buttonEnabled
        }
    }

    private fun buildResultDetails() = LoanResult(
        pageTitle = getString(R.string.loan_issuance_success_page_title),
        pageState = LoanResult.ResultPageState(
            pageStateTitle = getString(R.string.loan_issuance_success_page_state_title),
            pageStateType = IconStyle.PrimaryStyle()
        ),
        detailsTitle = getString(R.string.credit_line_success_page_items_title),
        detailItems = listOfNotNull(
            createTextRow(getString(R.string.loan_issuance_success_page_details_account_title), viewModel.loanDetails.accountNumber),
            createTextRow(getString(R.string.loan_issuance_success_page_details_ccy_title), viewModel.loanDetails.ccy),
            createAmountRow(getString(R.string.loan_issuance_success_page_approved_limit), viewModel.loanDetails.approvedLimit, viewModel.loanDetails.ccy),
            createAmountRow(getString(R.string.loan_issuance_success_page_disbursed_limit), viewModel.loanDetails.disbursedLimit, viewModel.loanDetails.ccy),
            createAmountRow(getString(R.string.loan_issuance_success_page_left_limit), viewModel.getCreditDetails()?.leftAmount, viewModel.loanDetails.ccy),
            createAmountRow(getString(R.string.loan_issuance_success_page_daily_left_limit), viewModel.getCreditDetails()?.dailyLeftAmount, viewModel.loanDetails.ccy)
        ),
        buttonType = LoanResult.ButtonType.CLOSE_PAGE
    )

    private fun createTextRow(title: String, value: String?) =
        value?.let { title to it }

    /**
     * Needs both amount and currency. Otherwise the row is skipped rather than shown as a dash.
     */
    private fun createAmountRow(title: String, amount: BigDecimal?, ccy: String?) =
        if (amount != null && ccy != null) {
            title to amount.formatAmount(ccy)
        } else {
            null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: the binding must exist before setupViews touches views, and observers are
        // attached after the rows are rendered.
        super.onCreate(savedInstanceState)
        binding = ChipFormBinding.inflate(layoutInflater)
        setContentView(getBinding().root)
        setupViews()
        observeViewModel()
        showSkeleton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the binding lets the view tree be collected. Any later getBinding call would
        // throw.
        binding = null
        loadingHandle?.detach()
    }

    companion object {

        fun launch(context: Context, loanDetails: LoanDetails) {
            val intent = Intent(context, CreditLineActivity::class.java).apply {
                // The key must match the one read in the view model factory above.
                putExtra("loanDetails", loanDetails)
            }
            context.startActivity(intent)
        }

        /**
         * One formatter shared by every formatAmount call. The pattern groups thousands and keeps
         * two decimals, so 1234.5 becomes "1,234.50" and 0.5 becomes "0.50".
         */
        private val AMOUNTS_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")

        // A missing amount is shown as a dash.
        private fun BigDecimal?.formatAmount(ccy: String?): String =
            this?.let { AMOUNTS_FORMATTER.format(it) + (ccy.normalizeText() ?: "") } ?: "-"
    }

    /**
     * Keeps no state but the container. It relies on renderRows having filled it with one row per
     * RowType, in declaration order.
     */
    private class RowBinder(private val rowContainer: ViewGroup) {

        /**
         * Declaration order sets both display order and each row's child index, so reordering
         * entries moves rows and their bound amounts together.
         */
        private enum class RowType(val titleRes: Int) {
            LOAN_AMOUNT(R.string.loan_total_amount),
            OUTSTANDING_AMOUNT(R.string.loan_outstanding_amount),
            LEFT_AMOUNT(R.string.loan_left_amount),
            DAILY_LEFT_AMOUNT(R.string.loan_daily_left_amount)
        }

        fun bindDetails(details: CreditIssuanceDetails) {
            bindRow(RowType.LOAN_AMOUNT, details.loanAmount, details.ccy)
            bindRow(RowType.OUTSTANDING_AMOUNT, details.outstandingAmount, details.ccy)
            bindRow(RowType.LEFT_AMOUNT, details.leftAmount, details.ccy)
            bindRow(RowType.DAILY_LEFT_AMOUNT, details.dailyLeftAmount, details.ccy)
        }

        private fun bindRow(
            item: RowType,
            amount: BigDecimal?,
            ccy: String?,
        ) {
            // The child at the enum's ordinal is the row renderRows made for this type. A
            // container with fewer children would fail here.
            TextPairBinding.bind(rowContainer[item.ordinal]).apply {
                titleText.text = amount.formatAmount(ccy)
            }
        }

        fun renderRows() {
            // Clearing first keeps a repeated call from adding a second set of rows.
            rowContainer.removeAllViews()
            RowType.values().forEach {
                // Attaching to the parent appends each row, so child positions follow enum order.
                // The subtitle holds the row's label.
                val titleView = TextPairBinding.inflate(
                    LayoutInflater.from(rowContainer.context),
                    rowContainer,
                    true
                ).subtitleText
                titleView.text = titleView.resources.getString(it.titleRes)
            }
        }

    }
}

package ge.bog.loans.presentation.prepayment.creditline

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import accountpicker.model.AccountSelection
import accountpicker2.AccountPickerFragment
import app.common.viewModelFactory
import app.hilt.loans.AmountFormatter
import app.hilt.loans.LoanPaymentArguments
import app.model.operation.OperationResult
import app.resources.ids.R
import app.resources.ids.ViewIds
import app.ui.binding6.FormScreenBinding
import app.ui.ext.addDebouncedTextListener
import app.ui.ext.currencyBadge
import app.ui.ext.showDialogDismissingExisting
import app.validation2.ChipMode
import dagger.hilt.android.AndroidEntryPoint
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
import text.format.AmountFormatConfig
import toast.showToast
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Prepays a credit line: the user picks a partial or full prepayment, enters the partial
 * amount, chooses whether the accrued interest is paid too and the account to pay from, and
 * submits; the payment is signed with SCA and ends on the loan result page.
 *
 * It shares the business-loan prepayment form ([FormScreenBinding]): the footer chip group holds
 * the mode, the first input the amount, the account input opens the picker, and the fixed
 * checkbox button carries the "full payment" checkbox and the submit button.
 */
@AndroidEntryPoint
class LoanCreditLinePrepaymentActivity : LoanCreditLinePrepaymentActivityInjector(), ScaListenerManager {

    @Inject
    lateinit var viewModelFactory: CreditLinePrepaymentViewModel.Factory

    private val viewModel by viewModels<CreditLinePrepaymentViewModel>(
        factoryProducer = viewModelFactory {
            // The arguments are required: start() is the only entry point.
            viewModelFactory.create(
                requireNotNull(
                    intent?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(PARAM_LOAN_ARGUMENTS, LoanPaymentArguments::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<Parcelable>(PARAM_LOAN_ARGUMENTS)
                        }
                    } as? LoanPaymentArguments
                )
            )
        }
    )

    private lateinit var binding: FormScreenBinding

    private val scaListenerRegistry = ScaListenerManager.ScaListenerRegistry()

    private val ccy: String
        get() = (intent?.let {
            @Suppress("DEPRECATION")
            it.getParcelableExtra<Parcelable>(PARAM_LOAN_ARGUMENTS)
        } as? LoanPaymentArguments)?.ccy.orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        with(binding.toolbar) {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
        }

        val modeGroup = binding.footer.root as ChipGroup
        modeGroup.setSelection(viewModel.prepaymentType.index)
        modeGroup.setOnChipActivatedChangedListener { chip, _ ->
            viewModel.setPrepaymentType(
                if (chip.id == ViewIds.prepaymentPartiallyChip) ChipMode.PARTIALLY else ChipMode.FULLY
            )
        }

        with(binding.givenNameInput) {
            currencyBadge.setBadgeTitle(ccy)
            setFormatter(AmountFormatConfig())
            textInput.filters = arrayOf(AmountInputFilter())
            setInputText(viewModel.amountText)
            textInput.addDebouncedTextListener(500L, { rawText }) {
                viewModel.setAmount(it.toBigDecimalOrNull())
            }
        }

        binding.emailInput.setOnClickListener {
            AccountPickerFragment.newInstance(
                AccountSelection.SingleSelection(viewModel.getAvailableAccounts()),
                viewModel.getSelectedAccountKey(),
                null
            ).showDialogDismissingExisting(supportFragmentManager)
        }
        // Registered on every creation so a selection made in a restored picker still arrives.
        AccountPickerFragment.show(supportFragmentManager, this, { account, _ ->
            viewModel.selectAccount(account)
        })

        binding.includedPageDescription.actionButton.setOnClickListener { viewModel.retry() }

        with(binding.shimmer) {
            checkbox.setText(R.string.credit_line_prepayment_full_payment_checkbox)
            checkbox.isChecked = viewModel.isFullPaymentChecked
            checkbox.setOnCheckedStateChangeListener { _, isChecked, _ ->
                viewModel.setFullPaymentChecked(isChecked)
            }
            button.setOnClickListener { viewModel.submit() }
        }
    }

    private fun observeViewModel() {
        viewModel.getRepaymentDetailsLiveData().observe(this) { result ->
            when (result) {
                is ViewResult.Success -> {
                    binding.toastShimmerContainer.showContent()
                    updateButtonText()
                }
                is ViewResult.Error -> binding.toastShimmerContainer.showEmptyPage()
                is ViewResult.Loading -> binding.toastShimmerContainer.showSkeleton()
            }
        }

        viewModel.prepaymentTypeLiveData.observe(this) { mode ->
            // The amount is typed only for a partial prepayment; full prepayment pays the principal.
            binding.givenNameInput.isEnabled = mode == ChipMode.PARTIALLY
        }

        viewModel.trigger.observe(this) { updateButtonText() }

        viewModel.getSelectedAccountLiveData().observe(this) {
            binding.emailInput.setInputText(it.accountNumber.orEmpty())
        }

        viewModel.canSubmit.observe(this) { binding.shimmer.button.isEnabled = it }

        viewModel.getPayLoanResult().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<OperationResult>(this)
                .withButton(binding.shimmer.button)
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.confirm(confirmation, tag)
                }
                .withSuccess { result, _ ->
                    when (result.resultStatus) {
                        OperationResult.OperationResultStatus.SUCCESS -> {
                            LoanResultActivity.start(this, buildResultPage())
                            // The form leaves the back stack so the payment cannot be sent twice.
                            finish()
                        }

                        OperationResult.OperationResultStatus.ERROR -> {
                            showToast(result.message ?: getString(R.string.common_unknown_error_occurred))
                        }

                        else -> {}
                    }
                }
                .build()
        )
    }

    private fun updateButtonText() {
        binding.shimmer.button.setButtonText(
            getString(
                R.string.loans_prepayment_button_text2,
                AmountFormatter.formatAmount(viewModel.totalPayment, ccy)
            )
        )
    }

    private fun buildResultPage(): LoanResult = LoanResult(
        pageTitle = getString(R.string.loan_prepayment_success_page_title),
        pageState = LoanResult.ResultPageState(
            getString(R.string.loan_prepayment_success_page_title),
            IconStyle.PrimaryStyle()
        ),
        detailsTitle = null,
        detailItems = listOfNotNull(
            viewModel.getSourceAccountName()?.let {
                getString(R.string.loan_prepayment_page_details_account_title) to it
            },
            viewModel.totalPayment
                .takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                ?.let {
                    getString(R.string.loan_prepayment_page_details_prepayment_amount_title) to
                        AmountFormatter.formatAmount(it, ccy)
                }
        ),
        buttonType = LoanResult.ButtonType.CLOSE_PAGE
    )

    /**
     * The SCA callbacks are forwarded to one registry, which keeps listeners by tag.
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
        private const val PARAM_LOAN_ARGUMENTS = "loan_payment_arguments"

        fun start(context: Context, loanKey: Long, ccy: String) {
            context.startActivity(
                Intent(context, LoanCreditLinePrepaymentActivity::class.java)
                    .putExtra(PARAM_LOAN_ARGUMENTS, LoanPaymentArguments(loanKey = loanKey, ccy = ccy))
            )
        }
    }
}

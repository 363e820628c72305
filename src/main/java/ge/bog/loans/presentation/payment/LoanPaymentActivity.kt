/*
 * Shows a loan repayment screen: it reads the loan key and currency that start puts in the intent,
 * builds a PayLoanViewModel from them, and draws the repayment breakdown, selected account and pay
 * button from the view model's LiveData. Pressing pay goes through an SCA observer that hands the
 * authentication confirmation back to the view model. On a successful result it opens
 * LoanResultActivity with a summary built from current view model state and finishes. The activity
 * is also a ScaListenerManager and forwards every listener call to a registry it owns.
 */
package ge.bog.loans.presentation.payment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import accountpicker2.AccountPickerFragment
import accountpicker.model.AccountSelection
import app.hilt.loans.AmountFormatter
import app.hilt.loans.LoanPaymentArguments
import text.format.AmountFormatConfig
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding6.AccountPickerScreenBinding
import app.ui.binding6.TextPairBinding
import app.ui.ext.setButtonEnabled
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.shared.ViewResult
import icons.IconStyle
import toast.showToast
import app.model.operation.OperationResult
import app.loan7.LoanRepaymentDetails
import resources.R
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import signing.ConfirmationModel
import app.common.viewModelFactory
import java.math.BigDecimal
import javax.inject.Inject

@AndroidEntryPoint
class LoanPaymentActivity : LoanPaymentActivityInjector(), ScaListenerManager {

    /**
     * Set in onCreate and cleared in onDestroy, so binding throws if it is read outside that
     * window.
     */
    private var _binding: AccountPickerScreenBinding? = null
    private val binding get() = _binding!!
    /**
     * Every ScaListenerManager override below forwards to this registry, so the SCA dialogs' state
     * lives here.
     */
    private val dialogDelegate = ScaListenerManager.ScaListenerRegistry()
    /**
     * The factory lambda runs lazily on first access of viewModel, which needs both the injected
     * factory and the intent extra; requireNotNull throws IllegalArgumentException if the activity
     * was started without the extra that start puts in.
     */
    private val viewModel by viewModels<PayLoanViewModel>(
        factoryProducer = viewModelFactory {
            factory.create(
                requireNotNull(
                    intent?.let {
                        // From API 33 the typed getParcelableExtra overload is used; older
                        // versions fall back to the deprecated generic form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelableExtra(PARAM_LOAN_DETAILS, LoanPaymentArguments::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelableExtra<LoanPaymentArguments>(PARAM_LOAN_DETAILS)
                        }
                    } as? LoanPaymentArguments
                )
            )
        }
    )

    /**
     * Read by the viewModel factory lambda, so viewModel must not be touched before injection has
     * run.
     */
    @Inject
    lateinit var factory: PayLoanViewModel.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before any listener or observer is set up, because all of them write to
        // binding.
        _binding = AccountPickerScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar
        toolbar.setupContactMenu()
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The picker opens with the view model's available accounts and the current selection key,
        // allowing a single choice.
        binding.accountPicker.setOnClickListener {
            val fragment = AccountPickerFragment.newInstance(
                AccountSelection.SingleSelection(viewModel.getAvailableAccounts()),
                viewModel.getSelectedAccountKey(),
                null
            )
            fragment.show(supportFragmentManager, null)
        }

        // Only starts the payment; the outcome arrives through the getPayLoanResult observer
        // below.
        binding.fixedButton.button.setOnClickListener { viewModel.payLoan() }
        binding.includedSearchHeader.actionButton.setOnClickListener { viewModel.retry() }

        // An account chosen in the picker reaches the view model through this callback; the second
        // callback argument is ignored.
        AccountPickerFragment.show(supportFragmentManager, this, { account, _ ->
            viewModel.selectAccount(account)
        })

        // Success carries a pair, and only its first element, the repayment details, is drawn.
        viewModel.getRepaymentDetailsLiveData().observe(this) { viewResult ->
            when (viewResult) {
                is ViewResult.Success -> {
                    binding.skeletonLoader.showContent()
                    showRepaymentDetails(viewResult.data.first)
                }
                is ViewResult.Error -> binding.skeletonLoader.showEmptyPage()
                is ViewResult.Loading -> binding.skeletonLoader.showSkeleton()
            }
        }

        // The builder ties the SCA flow to the fixed button; after authentication, the
        // confirmation and its tag go back to viewModel.confirm, whose result comes back through
        // this same observer.
        viewModel.getPayLoanResult().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<OperationResult>(this)
                .withFixedButton(binding.fixedButton)
                .withAuthenticationSuccess { confirmation, tag ->
                    viewModel.confirm(confirmation, tag)
                }
                .withSuccess { result, _ ->
                    when (result.resultStatus) {
                        // resultState is built at this moment, so the summary reflects whatever
                        // details and account the view model holds now.
                        OperationResult.OperationResultStatus.SUCCESS -> {
                            LoanResultActivity.start(this, resultState)
                            finish()
                        }

                        // A null message falls back to the generic unknown-error string.
                        OperationResult.OperationResultStatus.ERROR -> {
                            showToast(result.message ?: getString(R.string.common_unknown_error_occurred))
                        }

                        else -> {}
                    }
                }
                .build()
        )

        // A null account clears the hint and amount; a blocked account hides the amount, and a
        // null isBlocked counts as not blocked.
        viewModel.getSelectedAccountLiveData().observe(this) { account ->
            binding.accountPicker.apply {
                setCollapsedHint(account?.accountName)
                setAmount(
                    availableAmount = account?.availableAmount,
                    currency = account?.ccy,
                    isAmountVisible = !(account?.isBlocked ?: false)
                )
            }
        }

        // The pay button stays disabled until the view model reports an account.
        viewModel.getHasAccount().observe(this) { isEnabled ->
            binding.fixedButton.setButtonEnabled(isEnabled)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Fills the total, the button label and one inflated TextPairBinding row per breakdown amount,
     * appended to linearLayout.
     */
    private fun showRepaymentDetails(loanRepaymentDetails: LoanRepaymentDetails) {
        binding.listItem.setText(
            AmountFormatConfig().format(
                value = loanRepaymentDetails.fullAmount.toString(),
                prefix = null,
                suffix = loanRepaymentDetails.ccy.orEmpty()
            )
        )

        // The label embeds the full amount formatted with the loan currency.
        binding.fixedButton.button.buttonText =
            getString(
                R.string.loan_make_payment_and_pay,
                AmountFormatter.formatAmount(loanRepaymentDetails.fullAmount, loanRepaymentDetails.ccy)
            )

        // One row per non-zero amount
        listOfNotNull(
            amountPair(
                getString(R.string.loan_payment_details_principle_amount),
                loanRepaymentDetails.principalAmount, loanRepaymentDetails.ccy
            ),
            amountPair(
                getString(R.string.loan_payment_details_interest_amount_title),
                loanRepaymentDetails.interestAmount, loanRepaymentDetails.ccy
            ),
            amountPair(
                getString(R.string.loan_payment_details_commission_amount_title),
                loanRepaymentDetails.commissionAmount, loanRepaymentDetails.ccy
            ),
            amountPair(
                getString(R.string.loan_payment_details_penalty_amount_title),
                loanRepaymentDetails.penaltyAmount, loanRepaymentDetails.ccy
            )
        ).forEach { (title, value) ->
            with(TextPairBinding.inflate(layoutInflater, binding.linearLayout, true)) {
                // The title goes into subtitleText and the formatted amount into titleText, so the
                // amount is the prominent line.
                subtitleText.text = title
                titleText.text = value
            }
        }
    }

    /**
     * Built on every read from the current view model state, so it must be read only after
     * repayment details and an account are known; the success page amounts use the loan's
     * currency.
     */
    private val resultState: LoanResult
        get() {
            // Either value may be null; in that case titleValuePair and amountPair return null and
            // listOfNotNull drops the matching rows.
            val loanRepaymentDetails = viewModel.getRepaymentDetails()
            val selectedAccount = viewModel.getSelectedAccount()
            return LoanResult(
                pageTitle = getString(R.string.loan_payment_success_page_title),
                pageState = LoanResult.ResultPageState(
                    getString(R.string.loan_payment_success_page_state_title),
                    IconStyle.PrimaryStyle()
                ),
                detailsTitle = null,
                detailItems = listOfNotNull(
                    titleValuePair(getString(R.string.loan_payment_success_page_details_account_title), selectedAccount?.accountNumber),
                    titleValuePair(getString(R.string.loan_payment_success_page_details_ccy_title), selectedAccount?.ccy),
                    amountPair(
                        getString(R.string.loan_payment_details_full_amount_title),
                        loanRepaymentDetails?.fullAmount, loanRepaymentDetails?.ccy
                    ),
                    amountPair(
                        getString(R.string.loan_payment_details_principle_amount),
                        loanRepaymentDetails?.principalAmount, loanRepaymentDetails?.ccy
                    ),
                    amountPair(
                        getString(R.string.loan_payment_details_interest_amount_title),
                        loanRepaymentDetails?.interestAmount, loanRepaymentDetails?.ccy
                    ),
                    amountPair(
                        getString(R.string.loan_payment_details_commission_amount_title),
                        loanRepaymentDetails?.commissionAmount, loanRepaymentDetails?.ccy
                    ),
                    amountPair(
                        getString(R.string.loan_payment_details_penalty_amount_title),
                        loanRepaymentDetails?.penaltyAmount, loanRepaymentDetails?.ccy
                    )
                ),
                buttonText = getString(R.string.loan_payment_close_button),
                buttonType = LoanResult.ButtonType.CLOSE_PAGE
            )
        }

    /**
     * Returns null when the value is missing, so the row is left out instead of showing an empty
     * value.
     */
    private fun titleValuePair(title: String, value: String?): Pair<String, String>? {
        return value?.let { title to it }
    }

    // Null when the amount is missing or zero, or the currency is unknown
    private fun amountPair(title: String, amount: BigDecimal?, ccy: String?): Pair<String, String>? {
        // A null amount becomes zero and is dropped. compareTo is used instead of equals so that
        // 0.00 also counts as zero, since equals compares scale. For example, 12.50 with "USD"
        // yields the title paired with the formatted 12.50, while 12.50 with a null currency
        // yields null.
        return (amount ?: BigDecimal.ZERO).let {
            if (it.compareTo(BigDecimal.ZERO) == 0 || ccy == null) null
            else title to AmountFormatter.formatAmount(it, ccy)
        }
    }

    /**
     * This and the following overrides only delegate to dialogDelegate, keeping the activity's
     * ScaListenerManager contract in one place.
     */
    override fun onLoading(isLoading: Boolean) {
        dialogDelegate.onLoading(isLoading)
    }

    override fun addListener(listener: ScaConfirmationListener, tag: String?) {
        dialogDelegate.addListener(listener, tag)
    }

    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        token: Any?,
        tag: String?,
    ) {
        dialogDelegate.runOperation(operationId, operationReference, scaAuthCode, token, tag)
    }

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
        dialogDelegate.onConfirmation(confirmation, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        dialogDelegate.onMessage(message, tag)
    }

    companion object {
        /**
         * The same key is written by start and read by the viewModel factory, so both must stay in
         * sync.
         */
        private const val PARAM_LOAN_DETAILS = "loan_details_payment"

        /**
         * Wraps the loan key and currency in LoanPaymentArguments; this is what the view model
         * factory requires to be present in the intent.
         */
        fun start(context: Context, loanKey: Long, ccy: String) {
            context.startActivity(
                Intent(context, LoanPaymentActivity::class.java).putExtra(
                    PARAM_LOAN_DETAILS,
                    LoanPaymentArguments(
                        loanKey,
                        ccy
                    )
                )
            )
        }

    }
}

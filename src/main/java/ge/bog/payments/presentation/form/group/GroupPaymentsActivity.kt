/*
 * Shows one form for paying several template debts together from one chosen account, then submits
 * them and opens a result screen. The debts arrive as an intent extra and are matched by template
 * id against template details loaded by the view model to build the form. Each amount edit or
 * checkbox change asks the view model for a new commission, relabels the pay button and re-checks
 * validation. Account selection goes out through the view model and comes back through its live
 * data. Commission and submit results return the same way, and the picker's selected card id is
 * the account key for every request.
 */
package ge.bog.payments.presentation.form.group

import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.CurrencyAmount
import accountpicker.model.displayName
import accountpicker2.AccountPickerFragment
import analytics.AnalyticsHelper
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import app.form.item.CheckListener
import app.form.item.ValueWatcher
import app.form.model.PaymentTemplateDetails
import app.form.model.PaymentTemplateDetailsWithDebt
import app.form.placement.FormFieldMapper
import app.payment.TemplateDebtResult
import app.payment.template.TemplatePaymentForm
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.getParcelableList
import app.ui.ext.observeKeyboardVisibility
import app.ui.ext.putParcelableList
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.creditcardsmallpicker.CreditCardSmallPickerView
import ge.bog.payments.R
import ge.bog.payments.presentation.form.FormContext
import ge.bog.payments.presentation.result.GroupPaymentResultActivity
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import java.math.BigDecimal
import layout.pages.CardSelectorFormBinding
import layout.pages.TextViewBinding
import logging.Logger
import payment.catalog.PaymentCommissionRequest
import text.format.AmountFormatConfig
import toast.ToastUtils

class GroupPaymentsActivity : GroupPaymentsInjector() {
    lateinit var analyticsHelper: AnalyticsHelper
    private var _binding: CardSelectorFormBinding? = null
    private val binding get() = _binding!!
    private val amountFormatter: AmountFormatConfig by lazy {
        AmountFormatConfig().apply {
            setPattern("###,##0.00")
        }
    }
    private val viewModel by viewModels<GroupPaymentsViewModel>()
    /**
     * Read lazily on first use in buildPaymentForm; requireNotNull throws IllegalArgumentException
     * if the intent lacks the debtList extra, for example when started by startWithExtras with a
     * bundle that omits it.
     */
    private val debts by lazy {
        requireNotNull(intent.getParcelableList<TemplateDebtResult>(KEY_DEBT_LIST))
    }
    private val formManager = FormContext(this, null)
    private val formState = FormFieldMapper()
    private val formAdapter = GroupFormAdapter(formManager, formState)
    /**
     * Lazy so it wraps the same formManager and formAdapter the form layout is given in
     * setupViews.
     */
    private val paymentController by lazy {
        TemplatePaymentForm.create(formManager, formAdapter)
    }
    private var loadingObserver: GlobalLayoutRemover? = null

    /**
     * The binding must be inflated before setupViews and the observers run, because every one of
     * them reads binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CardSelectorFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        observeLoading()
    }

    /**
     * After _binding is cleared the binding getter throws, so no callback may touch views past
     * this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        loadingObserver?.detach()
    }

    private fun setupViews() {
        val toolbar = binding.toolbar
        ContactMenuSetup.setupContactMenu(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.formLayout.apply {
            header = TextViewBinding.inflate(LayoutInflater.from(context)).apply {
                text.setText(getString(R.string.payment_confirmation_info_title))
            }.root
            this.formManager = formAdapter
        }
        binding.cardSelector.apply {
            // The picker opens only once the view model holds accounts; the current card id is
            // passed so that account is preselected.
            picker.setOnClickListener {
                viewModel.paymentAccounts
                    ?.let { showAccountPicker(ArrayList(it), picker.selectedCardId) }
            }
            mainButton.setOnClickListener {
                analyticsHelper.logUiEvent(
                    event = "group_payments",
                    action = "click_continue_on_group_payment_detailed_page"
                )
                // The account is read from the picker at click time, so it reflects the latest
                // selection.
                val account = binding.cardSelector.picker.selectedCardId
                val templatePayments = paymentController
                    .getPaymentsForAccount(account)
                viewModel.submitPayments(
                    templatePayments,
                    paymentController.getTemplateAmounts(),
                    getPaymentAmount(),
                    commissionAmount
                )
            }
            // Stays disabled until canSubmit emits true.
            mainButton.isEnabled = false
        }
        // Registers submitAccountSelection to receive the account chosen in the picker fragment.
        AccountPickerFragment.show(
            supportFragmentManager,
            this,
            ::submitAccountSelection
        )
        // Shows a zero commission until the first commission response arrives.
        showCommissionText(BigDecimal.ZERO)
    }

    /**
     * Falls back to zero so formatAmount and submit never receive null.
     */
    private val commissionAmount: BigDecimal
        get() = viewModel.commissionAmount ?: BigDecimal.ZERO

    private fun getPaymentAmount(): BigDecimal {
        return paymentController.sumAmounts()
    }

    private fun formatAmount(templatePayments: BigDecimal): String {
        return templatePayments.add(commissionAmount).toString()
    }

    /**
     * The amount is ignored. The selection returns through selectedAccountLiveData into
     * showSelectedAccount, which then requests the commission.
     */
    private fun submitAccountSelection(
        account: Account,
        amount: CurrencyAmount
    ) {
        viewModel.selectAccount(account)
    }

    /**
     * Resets the commission when no template has an amount or no account is selected. Otherwise it
     * sends one request per template. A null or unparseable amount is sent as zero, so amounts
     * "10" and "abc" give requests for 10 and 0. The account key must parse as a Long, because
     * toLong throws otherwise.
     */
    private fun updateCommission() {
        val debts = paymentController.getTemplateAmounts()
        val accountId = binding.cardSelector.picker.selectedCardId
        if (debts.isEmpty() || accountId.isNullOrEmpty()) {
            viewModel.resetCommission()
        } else {
            val params = debts.map {
                PaymentCommissionRequest(
                    accountKey = accountId.toLong(),
                    amount = it.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    serviceId = it.serviceId
                )
            }
            viewModel.requestCommission(params)
        }
    }

    // Hides the card selector while the keyboard is shown and fades it back in afterwards
    private fun observeLoading() {
        // The returned remover is kept so onDestroy can detach it.
        observeKeyboardVisibility(binding.loader) { visible ->
            val mainButton = binding.cardSelector
            if (visible) {
                mainButton.visibility = View.GONE
            } else {
                mainButton.animate()
                    .alpha(1f)
                    .setDuration(100)
                    .setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                mainButton.visibility = View.VISIBLE
                            }
                        }
                    )
            }
        }.also { loadingObserver = it }
    }

    private fun showSelectedAccount(account: Account) {
        val picker = binding.cardSelector.picker
        // The picker key is the id of the account's first currency amount; with no currency
        // amounts it is empty, so no commission is requested and the picker opens with no
        // preselection.
        val accountKey = account.currencyAmounts?.firstOrNull()?.accountKey?.toString().orEmpty()
        picker.setCreditCard(
            CreditCardSmallPickerView.Model.Card(
                null,
                null,
                account.displayName(),
                account.isAccountDefault == true,
                accountKey
            )
        )
        updateCommission()
    }

    /**
     * toLongOrNull turns an empty or non-numeric key into null, so nothing is preselected.
     */
    private fun showAccountPicker(
        accountList: ArrayList<Account>,
        selectedAccountKey: String?
    ) = AccountPickerFragment.newInstance(
        AccountSelection.SingleSelection(accountList),
        selectedAccountKey?.toLongOrNull(),
        null
    ).show(supportFragmentManager, null)

    private fun buildPaymentForm(data: List<PaymentTemplateDetails>) {
        // Iterates the debts, so the form keeps their order, and a debt with no matching template
        // id is dropped.
        debts.mapNotNull { debt ->
            data.find { it.templateDetails.templateId == debt.templateId }
                ?.let { PaymentTemplateDetailsWithDebt(it, debt) }
        }.let {
            // If the form cannot be built, the error is logged and the failure page is shown
            // instead.
            formAdapter.setForms(it, fallback = { error ->
                Logger.error(error, "Failed to build payment form")
                showLoadError()
            })
        }
        // Both listeners run the same three steps, so edits and checkbox toggles keep the
        // commission, label and submit state in step.
        paymentController.addListener(object : ValueWatcher {
                override fun onValueChanged(value: String) {
                    updateCommission()
                    updateSubmitButtonText()
                    viewModel.setValidated(formAdapter.hasOnlyEditableErrors())
                }
            })
        paymentController.addCheckListener(object : CheckListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                updateCommission()
                updateSubmitButtonText()
                viewModel.setValidated(formAdapter.hasOnlyEditableErrors())
            }
        })
    }

    private fun updateSubmitButtonText() {
        val amount = getPaymentAmount()
        // compareTo ignores scale, so 0.00 counts as zero here, where equals would treat 0.00 and
        // 0 as different.
        val hasNoAmount = amount.compareTo(BigDecimal.ZERO) == 0
        // A zero sum gets the generic label. Otherwise the label shows sum plus commission: 100.00
        // plus 0.5 gives "100.50" before formatting.
        val buttonText = when {
            hasNoAmount -> getString(R.string.payment_confirmation_info_submit_button)
            else -> getString(
                R.string.payment_confirmation_information_submit,
                amountFormatter.format(formatAmount(amount))
            )
        }
        binding.cardSelector.mainButton.buttonText = buttonText
    }

    private fun showCommissionText(amount: BigDecimal) {
        binding.cardSelector.commissionText = getString(
            R.string.payment_confirmation_info_commission_text,
            amount.toString()
        )
    }

    /**
     * Replaces the form with the empty page and shows the failure text in the header.
     */
    private fun showLoadError() {
        binding.formHeader.description.text =
            getString(R.string.payment_general_failed_to_load_error)
        binding.formHeader.root.visibility = View.VISIBLE
        binding.loader.showEmptyPage()
    }

    private fun observeViewModel() {
        viewModel.canSubmit.observe(this) {
            binding.cardSelector.mainButton.isEnabled = it
        }
        // Every selection, including the default one, redraws the picker and recomputes the
        // commission.
        viewModel.selectedAccountLiveData.observe(this) {
            showSelectedAccount(it)
        }
        viewModel.debtPaymentsLiveData.observe(this) { result ->
            when {
                result is RequestResult.Success -> {
                    // The content is shown only after the form is built from the loaded template
                    // details.
                    buildPaymentForm(result.data)
                    binding.loader.showContent()
                }
                result is RequestResult.Error -> showLoadError()
                result is RequestResult.Loading -> binding.loader.showSkeleton()
            }
        }
        viewModel.paymentAccountsLiveData.observe(this) { result ->
            when {
                // The button is disabled because no account can be chosen; a toast appears only
                // when the error carries a message.
                result is RequestResult.Error -> run {
                    binding.cardSelector.mainButton.setLoading(false)
                    binding.cardSelector.mainButton.isEnabled = false
                    result.error.message?.let { ToastUtils.showToast(this, it) }
                }
                result is RequestResult.Loading -> binding.cardSelector.mainButton.setLoading(true)
                result is RequestResult.Success -> run {
                    binding.cardSelector.mainButton.setLoading(false)
                    // Disabled until the default account's commission and validation enable it
                    // through canSubmit.
                    binding.cardSelector.mainButton.isEnabled = false
                    viewModel.selectDefaultAccount()
                }
            }
        }
        // The spinner follows the commission request, and validation is re-checked on every
        // emission.
        viewModel.commissionLiveData.observe(this) { state ->
            binding.cardSelector.mainButton.setLoading(state is ViewResult.Loading)
            viewModel.setValidated(formAdapter.hasOnlyEditableErrors())
            when (state) {
                is ViewResult.Success -> showCommissionText(state.data.amount)
                    .also { updateSubmitButtonText() }
                is ViewResult.Error -> showCommissionText(state.requireDefaultValue())
                    .also { updateSubmitButtonText() }
                    .apply {
                        ToastUtils.showToast(
                            this@GroupPaymentsActivity,
                            getString(R.string.payments_form_pay_commission_error)
                        )
                    }
                else -> Unit
            }
        }
        viewModel.actionLiveData.observe(this) { state ->
            when (state) {
                is ViewResult.Success -> {
                    binding.cardSelector.mainButton.setLoading(false)
                    // On success the result screen opens with the submit response.
                    GroupPaymentResultActivity.start(this, state.data)
                }
                is ViewResult.Error -> {
                    binding.cardSelector.mainButton.setLoading(false)
                    ToastUtils.showToast(this, getString(R.string.common_unknown_error_occurred))
                }
                is ViewResult.Loading -> {
                    binding.cardSelector.mainButton.setLoading(true)
                }
            }
        }
    }

    companion object {
        private const val KEY_DEBT_LIST = "debtList"

        @JvmStatic
        public fun startWithDebts(context: Context, data: List<TemplateDebtResult>) {
            context.startActivity(
                Intent(context, GroupPaymentsActivity::class.java).apply {
                    // The list is stored under the key that debts reads back.
                    putParcelableList(KEY_DEBT_LIST, data)
                }
            )
        }

        @JvmStatic
        public fun startWithExtras(context: Context, data: Bundle) {
            context.startActivity(
                Intent(context, GroupPaymentsActivity::class.java).apply {
                    // The bundle is copied as is, so it must contain the debtList key for the form
                    // to load.
                    putExtras(data)
                }
            )
        }
    }
}

/*
 * One FormElementsAdapter holds the loaded form: it is filled from formResult or templateResult,
 * read by the amount and debt fields, and read by paramsBuilder whenever an action is sent. Debt
 * checks and payments both go through viewModel.performAction and return on the single
 * actionResult stream, where the request code routes them. Values found by a debt check are stored
 * in viewModel.items and sent again by pay(). The submit button's label and enabled state are
 * recomputed by updateSubmitButton after each change of amount, account, fee or field validity.
 */
package ge.bog.payments.presentation.form

import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.displayName
import accountpicker2.AccountPickerFragment
import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.analytics3.ModuleLogTracker
import app.common.viewModelFactory
import app.form.item.Element
import app.form.item.ValueWatcher
import app.form.model.PaymentForm
import app.form.model.PaymentResult
import app.form.model.PaymentResultStatus
import app.form.model.ServiceAction
import app.form.model.findEnabledAction
import app.form.model.getSortedPrimaryFields
import app.form.placement.PaymentFormMapper
import app.payment.PaymentResultParameter
import app.payment.template.AmountField
import app.payment.template.DebtField
import app.payment.template.PaymentParamsBuilder
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.creditcardsmallpicker.CreditCardSmallPickerView
import ge.bog.payments.R
import ge.bog.payments.presentation.result.PaymentResultActivity
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import java.math.BigDecimal
import layout.pages.CardSelectorFormWithSectionBinding
import logging.Logger
import payment.catalog.Category
import payment.catalog.PaymentCommissionRequest
import toast.ToastUtils

/**
 * One bill or service payment: the form of the service (or of a saved template) is laid out from
 * the server's description, a debt can be checked for the debt field, the fee is priced for the
 * entered amount and the chosen account, and the payment action is sent. A successful payment
 * opens the result screen.
 */
class PaymentFormActivity : PaymentFormInjector(), FormListener {

    /**
     * Like the two fields below, this must be assigned before onCreate; reading a lateinit
     * property earlier throws UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var appInsightsHelper: ModuleLogTracker

    /**
     * Read by the viewModels delegate on first access to viewModel, with serviceId and templateId
     * as arguments.
     */
    lateinit var factory: PaymentFormViewModel.Factory

    /**
     * Non-null only between onCreate and onDestroy; reading binding outside that window throws
     * from the !!.
     */
    private var _binding: CardSelectorFormWithSectionBinding? = null
    private val binding get() = _binding!!

    /**
     * -1 when the form is opened for a template only.
     */
    private val serviceId by lazy { intent.getIntExtra(KEY_SERVICE_ID, -1) }

    /**
     * hasExtra is checked first because getLongExtra alone always returns a value, so a missing
     * extra becomes null rather than -1.
     */
    private val templateId by lazy {
        if (intent.hasExtra(KEY_TEMPLATE_ID)) intent.getLongExtra(KEY_TEMPLATE_ID, -1) else null
    }

    /**
     * The factory runs only when no PaymentFormViewModel exists yet for this activity, reading the
     * intent extras at that moment.
     */
    private val viewModel by viewModels<PaymentFormViewModel>(
        factoryProducer = viewModelFactory { factory.create(serviceId, templateId) }
    )

    private val formContext = FormContext(this, this)
    /**
     * The single holder of the loaded form; FormLayout, the amount and debt fields and the params
     * builder all work on it.
     */
    private val formAdapter = FormElementsAdapter(formContext, PaymentFormMapper())
    private val amountField by lazy { AmountField.create(formContext, formAdapter) }
    private val debtField by lazy { DebtField.create(formContext, formAdapter) }
    private val paramsBuilder by lazy { PaymentParamsBuilder.create(formAdapter) }

    /**
     * The picker key of the chosen account: the id of its first currency amount.
     */
    private val selectedAccountKey: String?
        get() = binding.cardSelector.picker.selectedCardId

    /**
     * binding is inflated before setupViews and observeViewModel because both reach views through
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CardSelectorFormWithSectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
        // Counted on each onCreate, so a recreated activity is counted again.
        appInsightsHelper.incrementViewCount(LauncherType.MODULE_PAYMENT_FORM)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super so no view is kept past destroy; binding must not be read after
        // this.
        _binding = null
    }

    private fun setupViews() {
        val toolbar = binding.toolbar
        ContactMenuSetup.setupContactMenu(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.formLayout.formManager = formAdapter
        binding.formHeader.actionButton.setOnClickListener { viewModel.retry() }

        binding.cardSelector.apply {
            picker.setOnClickListener {
                // getAccounts() returning null, for example before accounts load, makes the tap do
                // nothing; the current key is passed so the picker can start from it.
                viewModel.getAccounts()?.let { showAccountPicker(ArrayList(it), picker.selectedCardId) }
            }
            mainButton.setOnClickListener { pay() }
            // Enabled once the form is valid and an account is chosen.
            mainButton.isEnabled = false
        }
        // The callback takes the account it is given and runs showSelectedAccount, which also
        // reprices the fee and updates the button.
        AccountPickerFragment.show(supportFragmentManager, this, { account, _ ->
            showSelectedAccount(account)
        })
        // A zero fee is shown until one has been priced.
        showCommissionText(BigDecimal.ZERO)
    }

    private fun observeViewModel() {
        viewModel.formResult.observe(this) { result ->
            when (result) {
                is RequestResult.Success -> showForm(result.data)
                is RequestResult.Error -> showLoadError()
                is RequestResult.Loading -> binding.loader.showSkeleton()
            }
        }
        viewModel.templateResult.observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    binding.toolbar.title = result.data.templateDetails.templateName
                    // A template without a payment form is shown as a load error.
                    result.data.paymentForm?.let(::showForm) ?: showLoadError()
                }
                is RequestResult.Error -> showLoadError()
                is RequestResult.Loading -> binding.loader.showSkeleton()
            }
        }
        viewModel.accountsResult.observe(this) { result ->
            when (result) {
                is RequestResult.Success -> {
                    binding.cardSelector.mainButton.setLoading(false)
                    // The account flagged default is chosen automatically; a null flag counts as
                    // not default, and with none flagged nothing is chosen.
                    result.data.firstOrNull { it.isAccountDefault == true }?.let(::showSelectedAccount)
                }
                is RequestResult.Error -> {
                    binding.cardSelector.mainButton.setLoading(false)
                    ToastUtils.showToast(this, result.error.message)
                }
                is RequestResult.Loading -> binding.cardSelector.mainButton.setLoading(true)
            }
        }
        viewModel.paymentCommissionResult.observe(this) { state ->
            when (state) {
                is ViewResult.Success -> showCommissionText(state.data.amount)
                is ViewResult.Error -> ToastUtils.showToast(this, getString(R.string.payments_form_pay_commission_error))
                else -> Unit
            }
            // Runs for every state, loading included, so the label always uses the newest fee from
            // getCommission().
            updateSubmitButton()
        }
        // Anything other than REQUEST_DEBT is handled as a payment result.
        viewModel.actionResult.observe(this) { result ->
            if (result.requestCode == REQUEST_DEBT) onDebtResult(result) else onPayResult(result)
        }
    }

    private fun showForm(form: PaymentForm) {
        // The callback replaces the content with the error page when the form can't be built.
        formAdapter.loadForm(form) { error ->
            Logger.error(error, "Failed to build payment form")
            showLoadError()
        }
        // Set only when empty, so a template name set earlier in templateResult stays.
        if (binding.toolbar.title.isNullOrEmpty()) binding.toolbar.title = form.category?.categoryName
        binding.loader.showContent()
        amountField.showLimitMessage(form.paymentLimit)
        // Each amount change reprices the fee and relabels the button.
        amountField.addListener(object : ValueWatcher {
            override fun onValueChanged(value: String) {
                updateCommission()
                updateSubmitButton()
            }
        })
    }

    private fun showLoadError() {
        binding.formHeader.description.setText(R.string.payment_general_failed_to_load_error)
        binding.loader.showEmptyPage()
    }

    private fun showSelectedAccount(account: Account) {
        // null when the account has no currency amounts.
        val accountKey = account.currencyAmounts?.firstOrNull()?.accountKey?.toString()
        binding.cardSelector.picker.setCreditCard(
            CreditCardSmallPickerView.Model.Card(
                null,
                null,
                account.displayName(),
                account.isAccountDefault == true,
                accountKey
            )
        )
        // Another account may cost another fee.
        updateCommission()
        updateSubmitButton()
    }

    /**
     * The key is text in the picker but a Long for the fragment; toLong requires it to be numeric
     * text.
     */
    private fun showAccountPicker(accounts: ArrayList<Account>, selectedAccountKey: String?) =
        AccountPickerFragment.newInstance(
            AccountSelection.SingleSelection(accounts),
            selectedAccountKey?.toLong(),
            null
        ).show(supportFragmentManager, null)

    /**
     * Asks for a fee only when the amount parses and a numeric account key is chosen; otherwise
     * the last fee shown stays. E.g. amount "12.5" with key "1001" sends 12.5 and 1001, while an
     * empty amount sends nothing.
     */
    private fun updateCommission() {
        val amount = amountField.getAmount().toBigDecimalOrNull()
        val accountKey = selectedAccountKey?.toLongOrNull()
        if (amount != null && accountKey != null) {
            viewModel.requestCommission(
                PaymentCommissionRequest(
                    accountKey = accountKey,
                    amount = amount,
                    serviceId = viewModel.resolveServiceId()
                )
            )
        }
    }

    private fun showCommissionText(amount: BigDecimal) {
        binding.cardSelector.commissionText = getString(
            R.string.payment_confirmation_info_commission_text,
            amount.toString()
        )
    }

    private fun updateSubmitButton() {
        val amount = amountField.getAmount().toBigDecimalOrNull()
        val mainButton = binding.cardSelector.mainButton
        // compareTo ignores scale, so "0" and "0.00" both give the plain label; e.g. amount 100
        // with a fee of 0.50 shows 100.50, and no fee yet counts as zero.
        mainButton.buttonText = if (amount == null || amount.compareTo(BigDecimal.ZERO) == 0) {
            getString(R.string.payment_confirmation_info_submit_button)
        } else {
            getString(
                R.string.payment_confirmation_information_submit,
                amount.add(viewModel.getCommission() ?: BigDecimal.ZERO).toString()
            )
        }
        // Needs a loaded form, no field errors and a chosen account.
        mainButton.isEnabled = formAdapter.form != null && formAdapter.hasNoErrors() && selectedAccountKey != null
    }

    /**
     * Sends the form's payment action with the chosen account in the first primary field and the
     * values of the last debt check.
     */
    private fun pay() {
        // Nothing is sent when no form is loaded or the form has no enabled action.
        val form = formAdapter.form ?: return
        val action = form.findEnabledAction() ?: return
        analyticsHelper.logUiEvent(event = "payment", action = "click_pay_on_payment_form")
        // The first sorted primary field receives the account key; with no account chosen the
        // account pairs passed below are null.
        val accountParam = form.getSortedPrimaryFields()?.firstOrNull()
        val parameters = paramsBuilder.buildParameters(
            form,
            action,
            selectedAccountKey?.let { listOf(accountParam to it) },
            viewModel.items,
            formAdapter.layoutEntries
        )
        viewModel.performAction(REQUEST_PAY, action, parameters)
    }

    override fun onElementValidated(element: FormElement, isValid: Boolean) {
        updateSubmitButton()
    }

    override fun onAction(actionType: Element.Direction, action: ServiceAction?) {
        // Only debt-type actions that carry an action are handled; all others are ignored.
        if (actionType == Element.Direction.DEBT && action != null) {
            viewModel.reset()
            // The check itself sends neither the account nor earlier debt values.
            val parameters = paramsBuilder.buildParameters(
                formAdapter.form,
                action,
                null,
                null,
                formAdapter.layoutEntries
            )
            viewModel.performAction(REQUEST_DEBT, action, parameters)
        }
    }

    private fun onDebtResult(result: RequestResult<PaymentResult>) {
        // The debt field spins only while this result is Loading.
        debtField.setLoading(result is RequestResult.Loading)
        when (result) {
            is RequestResult.Success -> {
                // The values found for the debt are sent again with the payment.
                viewModel.items = result.data.resultParameters?.map {
                    PaymentResultParameter(it.parameterKey, it.parameterValue)
                }
                debtField.handleResult(result.data)
                updateSubmitButton()
            }
            is RequestResult.Error -> ToastUtils.showToast(this, getString(R.string.common_unknown_error_occurred))
            else -> Unit
        }
    }

    private fun onPayResult(result: RequestResult<PaymentResult>) {
        // The pay button spins only while the payment is Loading.
        binding.cardSelector.mainButton.setLoading(result is RequestResult.Loading)
        when (result) {
            is RequestResult.Success -> {
                viewModel.onPaymentResult(result.data)
                if (viewModel.isSuccess()) {
                    PaymentResultActivity.start(this, result.data)
                } else {
                    // A reply without the success status shows its own message, or a generic one
                    // if it has none.
                    ToastUtils.showToast(this, result.data.message ?: getString(R.string.common_unknown_error_occurred))
                }
            }
            is RequestResult.Error -> ToastUtils.showToast(this, getString(R.string.common_unknown_error_occurred))
            else -> Unit
        }
    }

    companion object {
        private const val KEY_SERVICE_ID = "service_id"
        private const val KEY_TEMPLATE_ID = "payment_template_id_key"
        private const val REQUEST_DEBT = 10
        private const val REQUEST_PAY = 11

        /**
         * Opens the form of [payment]'s service, or of the template [templateId] when no service is
         * given.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, payment: Category.Service?, templateId: Long? = null) {
            startWithBundle(context, Bundle().apply {
                // Without a serviceId the extra is left out, so serviceId in the activity reads
                // -1.
                payment?.serviceId?.let { putInt(KEY_SERVICE_ID, it.toInt()) }
                // Added only when given, so templateId's hasExtra check yields null otherwise.
                templateId?.let { putLong(KEY_TEMPLATE_ID, it) }
            })
        }

        @JvmStatic
        fun startWithBundle(context: Context, data: Bundle) {
            context.startActivity(Intent(context, PaymentFormActivity::class.java).putExtras(data))
        }
    }
}

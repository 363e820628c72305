/*
 * Shows the deposit checkout form page: a summary of the deposit being opened, pickers for the
 * transfer and benefit accounts, a deposit name field, an optional goal card and a continue button
 * that submits the application. Data flows one way from DepositCheckoutViewModel into rows and
 * pickers, and user choices go back into the view model through its setters. Account picker
 * results come back through the child fragment manager under fixed request keys. onViewCreated
 * sets up views, then listeners, then observers. The binding exists only between onCreateView and
 * onDestroyView, and every helper reads it through bindingOfSelf.
 */
package deposits.checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import accountpicker2.AccountPickerFragment
import accountpicker.model.AccountSelection
import accountpicker.model.AmountType
import toast.showToast
import analytics.AnalyticsEvent
import analytics.AnalyticsHelper
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.common.DividerItemDecoration
import app.common.FormHost
import app.common.FormConfig.FormPage
import app.common.ToolbarScrollBinder
import app.ui.binding4.AccountPickerBinding
import deposits.R
import app.deposit4.DepositTypeAdapter
import app.ui.ext.GlobalLayoutRemover
import app.ui.ext.hideKeyboard
import app.ui.ext.observeKeyboardVisibility
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.showErrorDialog
import app.flags.ReturnToListFlag
import deposit.interest.view.DepositInterestBinder
import app.deposit3.DepositApplication
import app.deposit3.DepositGoalInfo
import app.model.operation.OperationResult.OperationResultStatus
import ge.bog.deposits.presentation.application.depositCheckout.DepositCheckoutViewModel
import ge.bog.deposits.presentation.application.depositEvvavia.DepositEvvaViaContract
import ge.bog.deposits.presentation.goal.DepositGoalContract
import ge.bog.deposits.presentation.goal.DepositGoalContract.Mode
import ge.bog.deposits.presentation.goal.DepositGoalViewBinder
import ge.bog.deposits.presentation.goal.DepositGoalViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.isLoading
import ge.bog.shared.navigation.NavigationLauncher
import java.text.DateFormat
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic
import util.FormatDelegates

class DepositCheckoutFragment : BaseFragment(), FormPage {

    companion object {
        /**
         * Grouped with exactly two decimals, so with English symbols 1234.5 formats as "1,234.50"
         * and 0 as "0.00".
         */
        private val AMOUNT_FORMATTER: DecimalFormat by FormatDelegates.decimalFormat("###,##0.00")

        /**
         * Two-digit day and month and a four-digit year, separated by dots.
         */
        private val DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat("dd.MM.yyyy")

        @JvmStatic
        fun newInstance(): DepositCheckoutFragment = DepositCheckoutFragment()

    }

    private val viewModel by viewModels<DepositCheckoutViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment never keeps views from a
     * destroyed view hierarchy.
     */
    private var binding: AccountPickerBinding? = null
    private var toolbarScrollHelper: ToolbarScrollBinder? = null
    private var fixedButtonObserver: GlobalLayoutRemover? = null

    /**
     * Must be assigned before the continue button is tapped; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    override val title: String get() = getString(R.string.deposit_checkout_form_title)

    /**
     * Throws NullPointerException outside the view lifecycle, so callbacks that use it must only
     * fire while the view exists.
     */
    private val bindingOfSelf get() = binding!!

    private fun setupViews() {
        setupToolbar()

        // Hide the continue button while the keyboard is shown
        fixedButtonObserver = requireActivity().observeKeyboardVisibility(bindingOfSelf.root) { keyboardUp ->
            bindingOfSelf.fixedButton.visibility = if (keyboardUp) View.GONE else View.VISIBLE
        }

        with(bindingOfSelf.recyclerView) {
            addItemDecoration(DividerItemDecoration(context, R.drawable.divider, true, false))
        }

        val adapter = DepositTypeAdapter()
        // listOfNotNull drops detail rows whose value is null, such as a missing term or maturity
        // date. makeAmountRow never returns null, so the amount row always appears, falling back
        // to the not-applicable text.
        val items = listOfNotNull(
            makeDetailRow(getString(R.string.deposit_details_deposit_type), viewModel.depositCheckout.depositCard.prodTypeName),
            makeAmountRow(
                getString(R.string.dep_deposit_amount),
                viewModel.depositCheckout.amount,
                viewModel.depositCheckout.depositCurrency?.ccy
            ),
            makeDetailRow(getString(R.string.dep_deposit_term), viewModel.depositCheckout.depositPeriodType?.periodDescription),
            makeDetailRow(
                getString(R.string.deposit_checkout_form_end_date),
                viewModel.depositCheckout.maturityDate?.let { DATE_FORMATTER.format(it) }
            )
        )
        adapter.submitList(items)
        bindingOfSelf.recyclerView.adapter = adapter

        DepositInterestBinder.bind(
            bindingOfSelf.container,
            viewModel.depositCheckout.depositInterestTerm,
            viewModel.depositCheckout.depositType,
            viewModel.depositCheckout.depositCurrency
        )

        bindingOfSelf.secondaryAccountPicker.run {
            // The selection is a pair of account and amount. Restoring it here keeps the picker
            // label when the view is recreated.
            viewModel.sourceSelection?.let { (account, amount) ->
                setCollapsedHint(account.accountName)
                setAmountAndCurrency(amount.amount, amount.currency)
            }
        }

        bindingOfSelf.accountPicker.run {
            viewModel.targetSelection?.let { (account, amount) ->
                setCollapsedHint(account.accountName)
                setAmountAndCurrency(amount.amount, amount.currency)
            }
        }
    }


    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * which the Activity Result API requires. Only a Result output is used, and it passes the
     * returned goal to isCardEligible together with the deposit card; other outputs are ignored.
     */
    private val goalLauncher = registerForActivityResult(
        DepositGoalContract()
    ) { result ->
        when (result) {
            is DepositGoalContract.Output.Result -> viewModel.isCardEligible(
                viewModel.depositCheckout.depositCard,
                result.depositGoal
            )
            else -> { }
        }
    }

    private fun setupListeners() {
        bindingOfSelf.secondaryAccountPicker.setOnClickListener {
            requireActivity().hideKeyboard()
            // Preselects the current source account and currency. The request key must match the
            // one passed to AccountPickerFragment.show below, or the result never reaches the
            // listener.
            showAccountPicker(
                AccountSelection.SingleSelection(viewModel.depositCheckout.depositTransferAccounts),
                viewModel.sourceSelection?.second?.accountKey,
                viewModel.sourceSelection?.second?.currency,
                "deposit_transfer_account_picker_key"
            )
        }

        bindingOfSelf.actionCard.setOnClickListener {
            // Counts as a new goal when there is no goal or the goal has no purpose.
            val mode = if (viewModel.depositGoal?.purpose == null) Mode.ADD_GOAL else Mode.EDIT_GOAL
            goalLauncher.launch(createGoalArgs(mode))
        }

        bindingOfSelf.accountPicker.setOnClickListener {
            requireActivity().hideKeyboard()
            showAccountPicker(
                AccountSelection.SingleSelection(viewModel.depositCheckout.depositBenefitAccount),
                viewModel.targetSelection?.second?.accountKey,
                viewModel.targetSelection?.second?.currency,
                "deposit_benefit_account_picker_key"
            )
        }

        bindingOfSelf.input.textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input is stored as null, so "  " and an empty field are treated
                // the same.
                viewModel.setDepositName(s?.toString()?.takeIf { it.isNotBlank() })
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        bindingOfSelf.fixedButton.button.setOnClickListener {
            // Logs the click before submitting, tagged with the deposit type value, which may be
            // null.
            analyticsHelper.logUiEvent(
                event = "open_new_deposit",
                action = "click_on_continue_on_deposit_details_page",
                label = viewModel.depositCheckout.depositType?.value
            )
            viewModel.submitApplication()
        }

        // Results of both account pickers arrive through the child fragment manager
        AccountPickerFragment.show(childFragmentManager, this, { account, amount ->
            bindingOfSelf.secondaryAccountPicker.apply {
                setCollapsedHint(account.accountName)
                setAmountAndCurrency(amount.amount, amount.currency)
            }
            // The label is updated first, then the view model gets the choice that drives form
            // validity.
            viewModel.setSourceSelection(account, amount)
        }, "deposit_transfer_account_picker_key")

        AccountPickerFragment.show(childFragmentManager, this, { account, amount ->
            bindingOfSelf.accountPicker.apply {
                setCollapsedHint(account.accountName)
                setAmountAndCurrency(amount.amount, amount.currency)
            }
            viewModel.setTargetSelection(account, amount)
        }, "deposit_benefit_account_picker_key")
    }

    private fun observeViewModel() {
        // Eligible fills the goal card using the deposit currency and shows it; Ineligible hides
        // it.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val card = bindingOfSelf.actionCard
            when (state) {
                is DepositGoalViewModel.State.Eligible -> {
                    DepositGoalViewBinder.bindGoalCard(card, state.depositGoal, viewModel.depositCheckout.depositCurrency)
                    card.visibility = View.VISIBLE
                }
                DepositGoalViewModel.State.Ineligible -> card.visibility = View.GONE
            }
        }

        viewModel.getDepositApplicationLiveData().observe(viewLifecycleOwner) { state ->
            setLoading(state.isLoading)
            when (state) {
                is ViewResult.Success -> handleCheckoutResult(state.data)
                is ViewResult.Error -> requireActivity().showErrorDialog(state)
                else -> {}
            }
        }

        // Enables the continue button only while the view model reports a valid form.
        viewModel.getValidateFormLiveData().observe(viewLifecycleOwner) { isValid -> bindingOfSelf.fixedButton.button.isEnabled = isValid }
    }

    private fun handleCheckoutResult(result: DepositApplication) {
        // SUCCESS and WARNING both open the result screen. The status it shows depends only on
        // sign rows: a SUCCESS response that has sign rows is shown as WARNING. The form is then
        // closed.
        when (result.operationResult.resultStatus) {
            OperationResultStatus.SUCCESS, OperationResultStatus.WARNING -> {
                NavigationLauncher.forType(requireContext(), LauncherType.NEW_APPLICATIONS_RESULT).launchFromContext(
                    requireContext(),
                    bundleOf(
                        "operation_status" to if (result.hasSignRows()) OperationResultStatus.WARNING else OperationResultStatus.SUCCESS,
                        "operation_message" to getString(R.string.dep_deposit_checkout_operation_success_message),
                        "feedback_warning_message" to result.operationResult.message,
                        "feedback_info_message" to getString(R.string.dep_deposit_sign_operation_info_message),
                        "additional_details" to buildAdditionalDetails(),
                        "app_key" to result.appKey,
                        "sign_rows" to result.signRows,
                        "pre_contract_page" to DepositEvvaViaContract(),
                        "return_to_applications_list" to ReturnToListFlag.readReturnToListFlag(requireActivity(), false),
                        "analytics_event" to AnalyticsEvent(
                            event = "new_deposit",
                            action = "click_on_sign_deposit_application"
                        )
                    )
                )
                toolbarHost?.closeForm()
            }
            // Uses the server message when present, otherwise a generic error text.
            OperationResultStatus.ERROR -> requireActivity().showToast(result.operationResult.message ?: getString(R.string.common_unknown_error_occurred))
            else -> {}
        }
    }

    private fun showAccountPicker(
        accountList: AccountSelection,
        selectedAccountKey: Long?,
        selectedCurrency: String?,
        requestKey: String
    ) {
        // Amounts are shown in the amount display mode. The picker is added without a tag, and its
        // result returns through requestKey.
        val picker = AccountPickerFragment.newInstance(
            accounts = accountList,
            selectedAccountKey = selectedAccountKey,
            selectedCurrency = selectedCurrency,
            requestKey = requestKey,
            amountDisplayMode = AmountType.AMOUNT
        )
        picker.show(childFragmentManager, null)
    }

    private fun setLoading(loading: Boolean) {
        // Re-applies the button's enabled state from the view model after the loading state
        // changes.
        bindingOfSelf.fixedButton.setButtonLoading(loading)
        bindingOfSelf.fixedButton.setButtonEnabled(viewModel.isFormValid())
    }

    /**
     * May be null when no form host is found; toolbar binding and closing the form are then
     * skipped.
     */
    private val toolbarHost get() = FormHost[this]

    private fun setupToolbar() {
        toolbarHost?.toolbar?.let { toolbar ->
            toolbarScrollHelper = ToolbarScrollBinder(toolbar, bindingOfSelf.scrollView).also { it.attach() }
        }
    }

    /**
     * Passes the current goal with the deposit card's minimum and maximum amounts, presumably so
     * the goal screen can check the amount against them.
     */
    private fun createGoalArgs(mode: Mode) = DepositGoalContract.Input(
        DepositGoalInfo(
            viewModel.depositGoal,
            viewModel.depositCheckout.depositCard.minAmount,
            viewModel.depositCheckout.depositCard.maxAmount
        ),
        mode = mode
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = AccountPickerBinding.inflate(layoutInflater, container, false)
        return bindingOfSelf.root
    }

    override fun onDestroyView() {
        // Releases the scroll binder, the binding and the keyboard observer, since each refers to
        // the destroyed view.
        super.onDestroyView()
        toolbarScrollHelper?.detach()
        toolbarScrollHelper = null
        binding = null
        fixedButtonObserver?.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views are set up before observers, because observers can fire as soon as they are
        // registered and they write to views that must already exist.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        observeViewModel()
    }

    override fun onPageShown() {
        // Brings the toolbar in line with the current scroll position when the page is shown.
        toolbarScrollHelper?.syncInitialState()
    }

    private fun buildAdditionalDetails(): List<Pair<String, String>> {
        // Rows come from the submitted application request, not from the checkout summary, and are
        // passed to the result screen as additional details.
        val request = viewModel.depositApplicationRequest

        return listOfNotNull(
            makeDetailRow(getString(R.string.dep_details_deposit_type_title), request.prodTypeName),
            makeDetailRow(
                getString(R.string.dep_details_deposit_amount_title),
                request.amount?.let { amount ->
                    buildString {
                        append(AMOUNT_FORMATTER.format(amount))
                        append(" ")
                        append(request.ccy.orEmpty())
                    }
                } ?: getString(R.string.not_applicable)
            ),
            makeDetailRow(getString(R.string.dep_details_receiver_account_title), request.techAccountNo)
        )
    }

    /**
     * Returns null when the value is missing, so listOfNotNull leaves that row out.
     */
    private fun makeDetailRow(title: String, value: String?): Pair<String, String>? =
        value?.let { title to it }

    private fun makeAmountRow(title: String, amount: java.math.BigDecimal?, ccy: String?): Pair<String, String> {
        // For example, 2500 with no currency gives "2,500.00 "; a null amount gives the
        // not-applicable text.
        val formatted = amount?.let { "${AMOUNT_FORMATTER.format(it)} ${ccy.orEmpty()}" }
        return title to (formatted ?: getString(R.string.not_applicable))
    }
}

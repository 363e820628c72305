/*
 * Shows the order-card summary screen, where the user picks an insurance type, reviews fees and
 * their total, ticks two checkboxes and confirms. onViewCreated wires the views, reapplies any
 * insurance type already stored in the form, then subscribes to three view model streams. A chosen
 * insurance type goes to the view model, comes back through the insurance stream, and prompts a
 * rebuild of the summary items. Those items arrive as fees that are drawn as rows and summed into
 * the continue button text. Continue calls confirmSummary, and the application stream then opens
 * the result screen, shows a toast or shows an error dialog.
 */
package app.ordercard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import androidx.fragment.app.viewModels
import app.cardorder.Fee
import app.cardorder.FeeFormatter
import app.cardorder.ServiceConditionsUrlProvider
import app.common.LocaleManager
import app.common.ToggleValidator
import app.flags.ReturnToListFlag
import app.loan3.ApplicationCreateOperationResult
import app.model.operation.OperationResult
import app.order.FeeAmount
import app.order.InsuranceType
import app.order.isPositive
import app.strings.StringResources
import toast.ToastUtils
import app.ui.ext.showErrorDialog
import app.ui.ext.openUrlInBrowser
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.showDialogDismissingExisting
import app.validation.Validator
import ge.bog.applications.presentation.newapplication.ApplicationResult
import ge.bog.applications.presentation.newapplication.NewApplicationResultActivity
import ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.InputValidatorCallback
import insurance.ui.InsuranceTypeFragment
import java.math.BigDecimal
import ui.binding4.SingleLineFormBinding

class OrderCardSummaryFragment : Hilt_OrderCardSummaryFragment() {

    /**
     * Must be assigned before onTermsClick runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var localeManager: LocaleManager

    /**
     * Read only after a SUCCESS or WARNING result, and it must be assigned by then.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    private val viewModel: OrderCardSummaryViewModel by viewModels()

    private var _binding: SingleLineFormBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding: SingleLineFormBinding
        get() = _binding!!

    private var inputValidatorCallback: InputValidatorCallback? = null

    /**
     * Empty when the view model has no application number yet.
     */
    override val title: String
        get() = viewModel.applicationNumber.orEmpty()

    override val overlayView: View
        get() = binding.fixedButton

    override val contentView: View
        get() = binding.root

    override val toolbarAnchorView: View
        get() = binding.scrollView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SingleLineFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The validator callback's lambda reads binding, so it is dropped together with the
        // binding to avoid holding the destroyed view.
        inputValidatorCallback = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so that listeners and the validator exist before observers write values into
        // the views.
        setupViews()
        restoreSelection()
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            getInsuranceTypeLiveData().observe(viewLifecycleOwner) { applyInsuranceSelection(it) }
            getSummaryItemsLiveData().observe(viewLifecycleOwner) { onOrderFeesChanged(it) }
            getApplicationLiveData().observe(viewLifecycleOwner) { handleContinueState(it) }
        }
    }

    /**
     * A null type shows the placeholder prompt, while a type with a null typeName shows empty
     * text; in both cases the summary is rebuilt.
     */
    private fun applyInsuranceSelection(insuranceType: InsuranceType?) {
        binding.input.setInputText(
            if (insuranceType != null) {
                insuranceType.typeName ?: ""
            } else {
                getString(StringResources.select_insurance_text)
            }
        )
        viewModel.buildSummaryItems(insuranceType)
    }

    private fun onOrderFeesChanged(orderFees: List<Fee>) {
        renderOrderFees(orderFees)
        renderTotal(orderFees)
    }

    /**
     * The loading flag is set before branching, so every Success or Error result takes the button
     * out of loading.
     */
    private fun handleContinueState(result: ViewResult<ApplicationCreateOperationResult>) {
        val button = binding.fixedButton
        button.setButtonLoading(result is ViewResult.Loading)
        when (result) {
            is ViewResult.Success -> {
                val operationResult = result.data.operationResult
                // SUCCESS and WARNING are handled the same way and differ only in status. A null
                // signRows counts as empty: no rows gives the created message, while, for example,
                // two rows gives the sign-required message.
                when (val status = operationResult.resultStatus) {
                    OperationResult.OperationResultStatus.SUCCESS,
                    OperationResult.OperationResultStatus.WARNING -> {
                        val signRows = result.data.signRows ?: emptyList()
                        val message = if (signRows.isEmpty()) {
                            getString(StringResources.application_created_text)
                        } else {
                            getString(StringResources.application_sign_required_text)
                        }
                        NewApplicationResultActivity.start(
                            requireContext(),
                            ApplicationResult.OrderCard(
                                status,
                                message,
                                signRows,
                                viewModel.applicationForm
                            ),
                            ReturnToListFlag.readReturnToListFlag(requireActivity())
                        )

                        // Logged only after the result screen is started, and only for SUCCESS or
                        // WARNING.
                        analyticsHelper.logUiEvent(
                            event = "business_card",
                            action = "create_card_application",
                            label = "plastic_card"
                        )
                    }
                    // Uses the server message when present and falls back to the generic create
                    // error; any other status only stops the loading state.
                    OperationResult.OperationResultStatus.ERROR -> {
                        ToastUtils.showToast(
                            requireActivity(),
                            operationResult.message ?: getString(StringResources.create_error_occurred)
                        )
                    }
                    else -> Unit
                }
            }
            is ViewResult.Error -> requireActivity().showErrorDialog(
                result,
                StringResources.create_error_occurred
            )
            ViewResult.Loading -> Unit
        }
    }

    /**
     * The list is cleared first, so each new emission replaces the rows instead of appending
     * duplicates.
     */
    private fun renderOrderFees(orderFees: List<Fee>) {
        with(binding.singleLineText) {
            clearItems()
            orderFees.forEach { fee ->
                val title = getString(fee.titleResId)
                val value = FeeFormatter.format(
                    requireContext(),
                    fee.feeAmount
                )
                addItem(title, value)
            }
        }
    }

    /**
     * Sums every fee and treats a null feeAmount or amount as zero. For fees 5, 2.50 and one with
     * no amount the total is 7.50, and when isPositive holds the button reads the continue text, "
     * - " and the formatted 7.50. Otherwise it shows only the continue text.
     */
    private fun renderTotal(orderFees: List<Fee>) {
        with(binding.fixedButton.button) {
            val totalText = StringBuilder()
            totalText.append(getString(StringResources.continue_button_text))
            var totalFee = BigDecimal.valueOf(0)
            orderFees.forEach { fee ->
                totalFee = totalFee.add(fee.feeAmount?.amount ?: BigDecimal.ZERO)
            }
            val fee = FeeAmount(totalFee)
            if (fee.isPositive()) {
                totalText.append(" - ")
                totalText.append(FeeFormatter.format(requireContext(), fee, false))
            }
            setButtonText(totalText.toString())
        }
    }

    private fun setupViews() {
        setupInsuranceValidation()
        binding.input.setOnClickListener(::onInsuranceTypeClick)
        binding.secondCheckbox.apply {
            setTextWithLink(
                getString(StringResources.terms_and_agreements_leading_text),
                getString(StringResources.terms_and_agreements_link_text)
            )
            setTextClickListener {
                onTermsClick()
            }
        }
        binding.fixedButton.apply {
            button.setOnClickListener(::onContinueClick)
            deleteButton.setButtonText(getString(StringResources.cancel_button_text))
            deleteButton.setOnClickListener(::onAdditionalClick)
        }
        // Selections from the insurance dialog return here through onInsuranceSelected.
        InsuranceTypeFragment.registerResultListener(
            childFragmentManager,
            this,
            listener = ::onInsuranceSelected
        )
    }

    /**
     * The continue button's enabled state follows the combined result for the insurance input and
     * both checkboxes. Calling validate at once sets the initial state before the user changes
     * anything.
     */
    private fun setupInsuranceValidation() {
        inputValidatorCallback = InputValidatorCallback.Builder { isEnabled, _, _ ->
            binding.fixedButton.setButtonEnabled(isEnabled)
        }
            .addInput(binding.input, Validator.NotBlankValidator, validateOnValueChanged = true)
            .addCheckbox(binding.checkbox, ToggleValidator(false), validateOnValueChanged = true)
            .addCheckbox(binding.secondCheckbox, ToggleValidator(false), validateOnValueChanged = true)
            .build()
        inputValidatorCallback?.validate()
    }

    private fun onInsuranceTypeClick(view: View) {
        // Passes the card items and the current type to the dialog, and dismissIfPresent replaces
        // an open one so repeated taps do not stack dialogs.
        InsuranceTypeFragment.newInstance(viewModel.cardItems, viewModel.getInsuranceType())
            .showDialogDismissingExisting(childFragmentManager, dismissIfPresent = true)
    }

    private fun onTermsClick() {
        // The conditions URL is chosen through localeManager.
        requireActivity().openUrlInBrowser(ServiceConditionsUrlProvider.getConditionsUrl(localeManager))
    }

    private fun onContinueClick(view: View) {
        // The outcome arrives later through the application stream in handleContinueState, not
        // from this call.
        viewModel.confirmSummary()
    }

    private fun onAdditionalClick(view: View) {
        // Cancelling needs confirmation first, and nothing happens if hostScreen is null.
        showAgreeDialog {
            hostScreen?.cancelForm()
        }
    }

    private fun onInsuranceSelected(insuranceType: InsuranceType?) {
        // The view model publishes the change, and applyInsuranceSelection updates the input and
        // the fees.
        viewModel.setInsuranceType(insuranceType)
    }

    // Re-applies the insurance type already stored in the application form
    private fun restoreSelection() {
        // Only a non-null stored type is reapplied, so an empty form keeps the placeholder flow.
        viewModel.applicationForm.details?.let {
            viewModel.setInsuranceType(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): OrderCardSummaryFragment {
            return OrderCardSummaryFragment()
        }
    }
}

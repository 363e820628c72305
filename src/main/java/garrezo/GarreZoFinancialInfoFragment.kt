/*
 * Shows a form page where the user picks a profit range and a revenue range from bottom-sheet
 * pickers, then submits the loan application passed in through the fragment arguments. newInstance
 * puts a GarreZoRequest into the arguments, and the view model factory reads it back. Picker
 * results return through child fragment manager result listeners and are stored with setFromRange
 * or setToRange. Observed LiveData drives the submit button's enabled and loading state, the
 * skeleton, and what happens after submission. An accepted result sends requests with isDirector
 * true on to a consent form in the host, while every other request opens the loan result screen
 * and closes the form.
 */
package garrezo

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import bottomsheet.BaseBottomSheetFragment
import app.common.FormConfig
import app.common.FormHost
import app.common.viewModelFactory
import app.hilt.ConsentMode
import app.hilt.GarreZoConsentFragment
import app.ui.binding6.InputSkeletonBinding
import app.ui.ext.hideKeyboard
import app.ui.ext.setButtonEnabled
import app.ui.ext.setButtonLoading
import app.ui.ext.showDialogSafely
import app.ui.ext.showErrorDialog
import app.ui.ext.showErrorMessageDialog
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.formattable
import ge.bog.shared.isLoading
import ge.bog.shared.withCurrency
import icons.IconStyle
import javax.inject.Inject
import app.loan7.GarreZoApplicationResult
import app.model.operation.OperationResult
import resources.R

internal class GarreZoFinancialInfoFragment : InjectedFragmentBase(), FormConfig.ExtendedFormPage {

    /**
     * The request is read from the arguments, so the fragment must be built through newInstance.
     * If it is missing, requireNotNull throws with "loan request == null" the first time viewModel
     * is accessed. API 33 and later use the typed getParcelable overload, and older versions use
     * the deprecated one.
     */
    private val viewModel: GarreZoViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                requireNotNull(
                    arguments?.let { bundle ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable(EXTRA_DIGITAL_LOAN_REQUEST, GarreZoRequest::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<GarreZoRequest>(EXTRA_DIGITAL_LOAN_REQUEST)
                        }
                    }
                ) { "loan request == null" }
            )
        }
    )

    @Inject
    lateinit var factory: GarreZoViewModel.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * This is non-null only between onCreateView and onDestroyView. viewModelBinding throws
     * NullPointerException outside that window.
     */
    private var binding: InputSkeletonBinding? = null
    private val viewModelBinding: InputSkeletonBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InputSkeletonBinding.inflate(inflater, container, false)
        return viewModelBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtonText()
        bindListeners()
        observeViewModel()
    }

    private fun setupButtonText() {
        // isDirector is nullable. Both null and false get the save-application label, and only
        // true keeps the layout's default button text.
        if (viewModel.loanRequest.isDirector != true) {
            viewModelBinding.button.button.setButtonText(getString(R.string.digital_loan_save_application))
        }
    }

    /**
     * The action string depends on isDirector, and loanType from the request goes in as the label.
     */
    private fun trackContinueClick(isDirector: Boolean) {
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_application",
            action = if (isDirector) {
                "click_continue_on_business_income_page"
            } else {
                "click_save_application_on_business_income_page"
            },
            label = viewModel.loanRequest.loanType,
        )
    }

    /**
     * The result listeners are tied to viewLifecycleOwner, so they last only as long as this view.
     */
    private fun bindListeners() {
        with(viewModelBinding) {
            contentBinding.actionButton.setOnClickListener(::onContinueClicked)
            secondInput.setOnClickListener(::onRevenueRangeClicked)
            firstInput.setOnClickListener(::onProfitRangeClicked)
            button.button.setOnClickListener(::onSubmitClicked)
        }
        // Each key here must match the requestKey given to showRangePicker, so the profit sheet's
        // result reaches onProfitRangeSelected and the revenue sheet's result reaches
        // onRevenueRangeSelected.
        BaseBottomSheetFragment.setResultListener(childFragmentManager, viewLifecycleOwner, REQUEST_KEY_PROFIT_RANGES, ::onProfitRangeSelected)
        BaseBottomSheetFragment.setResultListener(childFragmentManager, viewLifecycleOwner, REQUEST_KEY_REVENUE_RANGES, ::onRevenueRangeSelected)
    }

    private fun onContinueClicked(view: View) {
        // Nothing in the UI changes here. Any visible effect comes back through the observed
        // LiveData.
        viewModel.reload()
    }

    private fun onRevenueRangeClicked(view: View) {
        // secondInput is the revenue field, so it pairs getToRanges with the revenue key.
        // firstInput pairs getFromRanges with the profit key.
        showRangePicker(viewModel.getToRanges(), REQUEST_KEY_REVENUE_RANGES, R.string.digital_loan_revenue_ranges_title)
    }

    private fun onProfitRangeClicked(view: View) {
        showRangePicker(viewModel.getFromRanges(), REQUEST_KEY_PROFIT_RANGES, R.string.digital_loan_profit_ranges_title)
    }

    private fun onSubmitClicked(view: View) {
        viewModel.submitRequest()
    }

    /**
     * The input shows the range's description, resolved from the literal UiText that
     * getFooterAction returns. The whole range object is handed to the view model, which can then
     * update canSubmit.
     */
    private fun onProfitRangeSelected(range: GarreZoFinancialInfoRange) {
        with(viewModelBinding.firstInput) {
            setInputText(range.getFooterAction().resolve(requireContext()))
            viewModel.setFromRange(range)
        }
    }

    private fun onRevenueRangeSelected(range: GarreZoFinancialInfoRange) {
        with(viewModelBinding.secondInput) {
            setInputText(range.getFooterAction().resolve(requireContext()))
            viewModel.setToRange(range)
        }
    }

    private fun showRangePicker(
        data: List<GarreZoFinancialInfoRange>,
        requestKey: String,
        @StringRes sheetTitleRes: Int,
    ) {
        // The keyboard is hidden before the sheet opens. If the fragment has no context, the title
        // falls back to null.
        activity?.hideKeyboard()
        val dialog = BaseBottomSheetFragment.newInstance(
            title = context?.getString(sheetTitleRes),
            items = data,
            requestKey = requestKey,
        )
        dialog.showDialogSafely(childFragmentManager, null)
    }

    private fun observeViewModel() {
        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch a cleared binding.
        viewModel.canSubmit.observe(viewLifecycleOwner, ::onValidityChanged)
        viewModel.rangesLiveData.observe(viewLifecycleOwner, ::handleSkeletonState)
        viewModel.applicationLiveData.observe(viewLifecycleOwner, ::handleSubmitState)
    }

    private fun handleSubmitState(state: ViewResult<GarreZoApplicationResult>) {
        // This runs before the branch, so every state, including errors, switches the spinner on
        // or off.
        viewModelBinding.button.setButtonLoading(state.isLoading)
        when (state) {
            is ViewResult.Success -> {
                val result = state.data
                val operationResult = result.operationResult
                // Only SUCCESS and WARNING count as accepted, so a WARNING proceeds exactly like
                // SUCCESS. Any other status shows the operation's status text in an error dialog.
                if (operationResult.resultStatus != OperationResult.OperationResultStatus.SUCCESS
                    && operationResult.resultStatus != OperationResult.OperationResultStatus.WARNING
                ) {
                    requireActivity().showErrorMessageDialog(errorMsg = operationResult.status)
                } else {
                    // Directors continue to the consent form, everyone else gets the result screen.
                    if (viewModel.loanRequest.isDirector == true) {
                        // A null appKey skips the consent form, but trackContinueClick(true) still
                        // runs.
                        val loanId = result.appKey?.toLong()
                        loanId?.let {
                            // If no host is found, findParentCallback returns null and nothing is
                            // shown.
                            findParentCallback()?.showForm(
                                FormConfig(null) {
                                    GarreZoConsentFragment.create(
                                        loanType = viewModel.loanRequest.loanType,
                                        appKey = it,
                                        consentDismissFlag = ConsentMode.DISMISS_WITH_WARNING,
                                        detailItems = buildDetailPairs()
                                    )
                                }
                            )
                        }
                        trackContinueClick(true)
                    } else {
                        // The order is: open the result screen, let the view model post its event,
                        // close the form in the host, then log the click.
                        LoanResultActivity.start(requireActivity(), buildResultScreenData())
                        viewModel.postEvent()
                        findParentCallback()?.cancelForm(true)
                        trackContinueClick(false)
                    }
                }
            }

            is ViewResult.Error -> requireActivity().showErrorDialog(state)
            // No extra work is needed here, because setButtonLoading above already reflects the
            // loading state.
            ViewResult.Loading -> Unit
        }
    }

    private fun onValidityChanged(isValid: Boolean) {
        viewModelBinding.button.setButtonEnabled(isValid)
    }

    /**
     * Only the state type matters here, not its data: Success reveals the content, Loading shows
     * the skeleton and Error shows the empty page.
     */
    private fun handleSkeletonState(state: ViewResult<*>) {
        when (state) {
            is ViewResult.Success -> viewModelBinding.skeleton.showContent()
            ViewResult.Loading -> viewModelBinding.skeleton.showSkeleton()
            is ViewResult.Error -> viewModelBinding.skeleton.showEmptyPage()
        }
    }

    private fun buildResultScreenData(): LoanResult = LoanResult(
        pageTitle = getString(R.string.digital_loan_fast_loan),
        pageState = LoanResult.ResultPageState(
            pageStateTitle = getString(R.string.digital_loan_result_title),
            pageStateType = IconStyle.PrimaryStyle(),
            pageStateDescription = getString(R.string.digital_loan_result_description),
        ),
        buttonText = getString(R.string.digital_loan_result_button),
        detailsTitle = null,
        detailItems = buildDetailPairs(),
        buttonType = LoanResult.ButtonType.CLOSE_PAGE,
    )

    /**
     * listOfNotNull drops the amount row when amount is null, so the result then holds only the
     * term row. The term row is always included because getString never returns null.
     */
    private fun buildDetailPairs(): List<Pair<String, String>> {
        val loanRequest = viewModel.loanRequest
        return listOfNotNull(
            pairOrNull(
                key = getString(R.string.digital_loan_result_details_amount),
                value = loanRequest.amount?.formattable?.forceDecimal()?.withCurrency(loanRequest.ccy.orEmpty())?.render(),
            ),
            pairOrNull(
                key = getString(R.string.digital_loan_result_details_term),
                value = getString(R.string.digital_loan_term_format, loanRequest.term.toString()),
            ),
        )
    }

    /**
     * This returns null when the fragment is not attached to an activity.
     */
    private fun findParentCallback(): FormHost? = activity?.let { FormHost.from(it) }

    private fun pairOrNull(key: String, value: String?): Pair<String, String>? =
        if (value != null) key to value else null

    /**
     * requireContext throws if this is read while the fragment is detached.
     */
    override val title: String
        get() = requireContext().getString(R.string.digital_loan_fast_loan)

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared after super so views are not held once the view is gone.
        binding = null
    }

    companion object {
        private const val EXTRA_DIGITAL_LOAN_REQUEST = "extra_digital_loan_request"
        /**
         * The two picker keys differ, so each sheet's result reaches only its own listener.
         */
        private const val REQUEST_KEY_PROFIT_RANGES = "requestKeyProfitRanges"
        private const val REQUEST_KEY_REVENUE_RANGES = "requestKeyRevenueRanges"

        @JvmStatic
        fun newInstance(loanRequest: GarreZoRequest): GarreZoFinancialInfoFragment =
            GarreZoFinancialInfoFragment().apply {
                // The request is stored under the same key the view model factory reads from.
                arguments = bundleOf(EXTRA_DIGITAL_LOAN_REQUEST to loanRequest)
            }
    }
}

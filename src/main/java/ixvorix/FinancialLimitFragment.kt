/*
 * Shows a bottom sheet listing the limit-check rows passed in its arguments, then picks which
 * buttons appear and what they do from two nullable flags in the limit info. The activate path
 * reads the selected account and decision fields from the activity-scoped presenter and launches
 * LoanEvvaViaActivity. The create path asks the presenter to submit a fast loan request. The
 * fragment then reacts to fastLoanApplicationLiveData by toggling loading, opening a result page
 * on success, or showing a toast or error dialog. The binding is only valid between inflateContent
 * and onDestroyView.
 */
package ixvorix

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.common.DividerItemDecoration
import app.loan7.EvvaVia
import app.model.operation.OperationResult
import app.resources.ids.R
import app.res.Drawables
import app.ui.binding6.ButtonRecyclerBinding
import app.ui.ext.showFragmentErrorDialog
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.loans.presentation.financiallimit.FinancialLimitDialogs
import ge.bog.loans.presentation.financiallimit.FinancialLimitLoanPresenter
import ge.bog.loans.presentation.financiallimit.evvavia.LoanEvvaViaActivity
import ge.bog.loans.presentation.result.LoanResult
import ge.bog.loans.presentation.result.LoanResultActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.isLoading
import icons.IconStyle
import javax.inject.Inject
import toast.showToast

/**
 * Financial Limit screen: lists the limit check details and, depending on the limit info,
 * offers to activate the pre-contract and/or to create a loan application.
 */
@AndroidEntryPoint
class FinancialLimitFragment : Hilt_FinancialLimitFragment() {
    /**
     * Set in inflateContent and cleared in onDestroyView, so the fragment does not hold views
     * after its view is gone.
     */
    private var _binding: ButtonRecyclerBinding? = null
    /**
     * Throws NullPointerException if read before inflateContent or after onDestroyView.
     */
    private val binding: ButtonRecyclerBinding
        get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Scoped to the host activity, so selectedAccount, decision fields and the loan LiveData come
     * from whatever filled the shared presenter before this screen opened.
     */
    private val viewModel by activityViewModels<FinancialLimitLoanPresenter>()

    /**
     * Computed on first access in setupView and throws IllegalArgumentException if the fragment
     * was not built through newInstance, since the argument would then be missing.
     */
    private val loanDecisionDetails by lazy {
        requireNotNull(arguments?.getParcelable<LoanDecisionDetails>(ARG_LOAN_DECISION_DETAILS)) {
            "loanDecisionDetails == null"
        }
    }

    private val adapter by lazy {
        LoanDecisionAdapter()
    }

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Attaches the inflated layout directly to the container.
        _binding = ButtonRecyclerBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Buttons are configured before observing, so a state delivered on observe finds listeners
        // and visibility already set.
        setupView()
        observeViewState()
    }

    private fun setupView() {
        setTitle(getString(R.string.loans_financial_limit_title))
        isCancelable = false
        skipCollapsed = false

        binding.recyclerView.apply {
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    Drawables.divider,
                    true,
                    false
                )
            )
            // Qualified with this@FinancialLimitFragment because inside RecyclerView.apply a bare
            // adapter would mean the RecyclerView's own property.
            adapter = this@FinancialLimitFragment.adapter.apply {
                submitList(loanDecisionDetails.checkDetails)
            }
        }

        // Flags are compared with == true, so null counts as false. The both-flags case must stay
        // first because it would otherwise be caught by the single-flag branches. Example:
        // checkDirector = true and checkLoanPermission = null gives the second branch, with only
        // an activate button.
        loanDecisionDetails.limitInfo.let { limitInfo ->
            when {
                // Can create loan and activate loan
                limitInfo.checkDirector == true && limitInfo.checkLoanPermission == true -> {
                    binding.primaryButton.apply {
                        setButtonText(getString(R.string.activate_loan_button))
                        setOnClickListener(::onActivateClickBoth)
                    }
                    binding.secondaryButton.apply {
                        setButtonText(getString(R.string.create_loan_button))
                        setOnClickListener(::onCreateClickBoth)
                    }
                }
                // Can activate loan but can't create
                limitInfo.checkDirector == true -> {
                    binding.primaryButton.apply {
                        setButtonText(getString(R.string.activate_loan_button))
                        setOnClickListener(::onActivateClick)
                    }
                    binding.secondaryButton.isVisible = false
                }
                // Can create loan but can't activate
                limitInfo.checkLoanPermission == true -> {
                    binding.primaryButton.apply {
                        setButtonText(getString(R.string.financial_limit_ask_permission_button))
                        setOnClickListener(::onCreateClick)
                    }
                    binding.secondaryButton.isVisible = false
                }
                //Can't create and activate loan
                else -> {
                    binding.primaryButton.isVisible = false
                    binding.secondaryButton.isVisible = false
                }
            }
        }
    }


    /**
     * The click handlers ignore the View argument, which they take only to match the
     * click-listener shape. The paired handlers run the same action whichever branch attached
     * them.
     */
    private fun onActivateClickBoth(view: View) {
        openEvvaVia()
    }

    private fun onCreateClickBoth(view: View) {
        startLoanCreation()
    }

    private fun onActivateClick(view: View) {
        openEvvaVia()
    }

    private fun onCreateClick(view: View) {
        startLoanCreation()
    }

    private fun openEvvaVia() {
        // requireNotNull throws if the presenter has no selected account or that account has no
        // mainAccountKey. Currency and amount are passed through even when null, and this fragment
        // stays open after the launch.
        val context = requireContext()
        with(viewModel) {
            val accountKey = requireNotNull(selectedAccount?.mainAccountKey)
            val evvaViaToken = decisionNo
            val responseNo = decisionScheme
            val applNo = requestId
            LoanEvvaViaActivity.start(
                context,
                evvaViaResult = EvvaVia.LoanEvvaVia(
                    accountKey = accountKey,
                    decisionNo = evvaViaToken,
                    decisionScheme = responseNo,
                    decisionId = applNo,
                    ccy = loanTermCurrency?.valueRaw,
                    loanAmount = amount
                ),
                canActivateLoan = true
            )
        }
        // Logged only after the activity start returns without throwing.
        analyticsHelper.logUiEvent(
            event = "loan_limit",
            action = "click_on_activate_on_calculation_results_page"
        )
    }

    private fun startLoanCreation() {
        // Starts the request; its progress and result come back through
        // fastLoanApplicationLiveData into handleViewState.
        viewModel.submitFastLoanRequest()
    }

    private fun observeViewState() {
        // viewLifecycleOwner removes the observer when the view is destroyed, matching the
        // lifetime of _binding, so handleViewState never touches a cleared binding.
        viewModel.fastLoanApplicationLiveData.observe(viewLifecycleOwner) {
            handleViewState(it)
        }
    }

    private fun handleViewState(viewState: ViewResult<OperationResult>) {
        // While loading, the primary button is disabled and the secondary one shows its loading
        // state. Any later state restores both. When only the create button is shown, it sits in
        // the primary slot and so gets disabled without a spinner.
        binding.primaryButton.isEnabled = !viewState.isLoading
        binding.secondaryButton.setLoading(viewState.isLoading)

        when (viewState) {
            is ViewResult.Success -> {
                val result = viewState.data
                // Only SUCCESS and ERROR are handled. Any other status leaves the screen as it is.
                when (result.resultStatus) {
                    OperationResult.OperationResultStatus.SUCCESS -> {
                        LoanResultActivity.start(
                            context = requireContext(),
                            result = createResultPage(result.message)
                        )
                        // The result activity is started first, so it sits above this one.
                        // finishAffinity then finishes this activity and the same-affinity ones
                        // below it, leaving the result page open.
                        dismiss()
                        requireActivity().finishAffinity()
                    }

                    OperationResult.OperationResultStatus.ERROR -> {
                        // Falls back to the generic error text when the operation has no message.
                        requireActivity().showToast(message = result.message ?: getString(R.string.error_generic))
                    }

                    else -> {}
                }
            }

            is ViewResult.Error -> {
                // Transport or general failures go to the shared error dialog, not the toast used
                // for ERROR results.
                showFragmentErrorDialog( viewState)
            }

            ViewResult.Loading -> {}
        }
    }

    /**
     * Builds a page with the server message as its description, null as the third constructor
     * argument, no detail rows and a close-page button.
     */
    private fun createResultPage(message: String?): LoanResult {
        val title = getString(R.string.loan_financial_limit_title)
        val resultState = LoanResult.ResultPageState(
            pageStateTitle = getString(R.string.loan_application_success_page_title),
            pageStateType = IconStyle.TertiaryStyle(),
            pageStateDescription = message
        )
        return LoanResult(
            pageTitle = title,
            pageState = resultState,
            null,
            detailItems = listOf(),
            buttonType = LoanResult.ButtonType.CLOSE_PAGE
        )
    }

    /**
     * Closing asks for confirmation first. The base close runs only from the dialog's
     * onLeaveLoanApplication callback, and super there refers to this fragment's superclass.
     */
    override fun onClosePressed() {
        FinancialLimitDialogs.createInfoDialogWithDefaults(
            context = requireContext(),
            onLeaveLoanApplication = {
                super.onClosePressed()
            }
        ).show(parentFragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(
            loanDecisionDetails: LoanDecisionDetails
        ): FinancialLimitFragment = FinancialLimitFragment().apply {
            // Storing the details in arguments lets them be restored when the fragment is
            // recreated; this relies on LoanDecisionDetails being Parcelable.
            arguments = bundleOf(
                ARG_LOAN_DECISION_DETAILS to loanDecisionDetails
            )
        }

        /**
         * This key is shared by newInstance and the lazy read in loanDecisionDetails, so both must
         * use the same value.
         */
        const val ARG_LOAN_DECISION_DETAILS = "loan_decision_details"
    }
}

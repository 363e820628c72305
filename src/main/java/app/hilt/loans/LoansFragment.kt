/*
 * Shows the loan list screen, with a toolbar, a swipe-to-refresh list of loan cards and a loan
 * info banner in the filter bar. onViewCreated wires the listeners and observes two LiveData
 * streams from LoansViewModel through the view lifecycle owner. renderLoans switches between the
 * skeleton, the list and the error page, and renderActivation drives the banner. The binding
 * exists only between onCreateView and onDestroyView. Pull-to-refresh stays disabled until the
 * first successful load.
 */
package app.hilt.loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import analytics.AnalyticsHelper
import app.common.ToolbarScrollBinder
import app.loan7.Loan
import app.loan7.LoanInfo
import app.zalbetia.ZalbetiaHelper
import app.resources.ids.ResourceIdGroupSix
import app.ui.binding6.ScreenCoordinatorBinding
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.loans.presentation.LoansViewModel
import ge.bog.loans.presentation.details.LoanDetailsActivity
import ge.bog.loans.presentation.financiallimit.LoanBannerRenderer
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity
import ge.bog.shared.RequestResult
import javax.inject.Inject

@AndroidEntryPoint
class LoansFragment : Hilt_LoansFragment() {

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Scoped to this fragment, so loaded data survives view recreation and configuration changes.
     */
    private val viewModel by viewModels<LoansViewModel>()

    private var _binding: ScreenCoordinatorBinding? = null

    /**
     * The !! throws if read before onCreateView or after onDestroyView, so callbacks that touch
     * views must only run while the view exists.
     */
    private val binding: ScreenCoordinatorBinding
        get() = _binding!!

    companion object {
        fun newInstance(): LoansFragment {
            return LoansFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance in onCreate, not on each view recreation.
        zalbetiaHelper.trackFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScreenCoordinatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops a fragment kept on the back stack from holding a destroyed
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Link the toolbar to the scroll view
        ToolbarScrollBinder(binding.toolbar, binding.scrollView).attach()

        // Setup contact menu for toolbar
        ContactMenuSetup.setupContactMenu(binding.toolbar)

        // Handle toolbar back button
        binding.toolbar.setNavigationOnClickListener { onBackClicked() }

        // Handle retry button in the error view
        binding.header.actionButton.setOnClickListener { onActionClicked() }

        // Initialize swipe-to-refresh functionality
        // Disabled until loans are loaded
        binding.refreshLayout.isEnabled = false
        // A pull starts viewModel.refresh(), and results arrive through the same loans stream,
        // where Success or Error stops the spinner.
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        setRefreshScrollCallback()
        // A new adapter is built for each view. A click opens the details screen with the clicked
        // loan's key plus viewModel.loanIds.
        val loanAdapter = LoanCardAdapter().apply {
            onItemClick = { loan ->
                LoanDetailsActivity.start(requireActivity(), loan.loanKey, viewModel.loanIds)
            }
        }
        binding.recyclerView.adapter = loanAdapter

        // Observe loans data from ViewModel using LiveData
        viewModel.loansLiveData.observe(viewLifecycleOwner) { renderLoans(loanAdapter, it) }
        // The banner has its own stream, and both observers are removed when the view is
        // destroyed, so neither renders into a null binding.
        viewModel.getLoanInfo().observe(viewLifecycleOwner) { renderActivation(it) }
    }

    /**
     * Handles back button click in toolbar
     */
    private fun onBackClicked() {
        // Hands the toolbar arrow to the activity's back handling, so it acts like system back.
        requireActivity().onBackPressed()
    }

    /**
     * Handles retry button click in the error view
     */
    private fun onActionClicked() {
        // Results come back through loansLiveData, so the normal Loading, Success and Error
        // rendering applies.
        viewModel.reload(6)
    }

    /**
     * Handles swipe refresh action
     */
    private fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * Lets the refresh layout know whether the loan list can still scroll up
     */
    private fun setRefreshScrollCallback() {
        // Returns true while the list can still scroll toward its top (direction -1), so a
        // downward pull scrolls the list until the first item is shown, and only then starts a
        // refresh.
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            binding.recyclerView.canScrollVertically(-1)
        }
    }

    /**
     * Renders loans data with loading, success, and error states
     */
    private fun renderLoans(adapter: LoanCardAdapter, result: RequestResult<List<Loan>>) {
        // Loading only shows the skeleton. Error stops the spinner but leaves refresh enabled if
        // an earlier load succeeded, so the user can still pull to retry.
        when (result) {
            is RequestResult.Loading -> {
                binding.skeletonLoader.showSkeleton()
            }

            is RequestResult.Success -> {
                binding.skeletonLoader.showContent()
                binding.refreshLayout.isRefreshing = false
                binding.refreshLayout.isEnabled = true
                // ListAdapter diffs the new list against the current one and animates only the
                // changed cards.
                adapter.submitList(result.data)
            }

            is RequestResult.Error -> {
                binding.refreshLayout.isRefreshing = false
                showError()
            }
        }
    }

    /**
     * Renders loan activation
     */
    private fun renderActivation(result: RequestResult<LoanInfo>) {
        // Each state creates a fresh renderer over the same filter bar. Error only hides the
        // banner skeleton and binds no data.
        when (result) {
            is RequestResult.Success -> {
                LoanBannerRenderer
                    .createActionCardRenderer(binding.filterBar)
                    .bind(result.data) { id ->
                        FinancialLimitLandingActivity.start(
                            requireActivity(),
                            id
                        )
                        // The event is logged after the landing screen is started, and only for
                        // taps on a bound banner.
                        analyticsHelper.logUiEvent(
                            event = "loan_limit",
                            action = "click_on_loan_widget_on_loan_list_page"
                        )
                    }
            }

            is RequestResult.Error -> {
                LoanBannerRenderer
                    .createActionCardRenderer(binding.filterBar)
                    .hideSkeleton()
            }

            is RequestResult.Loading -> {
                LoanBannerRenderer
                    .createActionCardRenderer(binding.filterBar)
                    .showSkeleton()
            }
        }
    }


    /**
     * Shows the error state with an error message
     */
    private fun showError() {
        // Set error message and show retry button
        binding.header.description.title = getString(ResourceIdGroupSix.loans_error)
        // The button's click calls onActionClicked, which asks the view model to reload.
        binding.header.actionButton.isVisible = true

        // The empty page replaces both the skeleton and the list content while the error header is
        // shown.
        binding.skeletonLoader.showEmptyPage()
    }

}

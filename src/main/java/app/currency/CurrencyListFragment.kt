/*
 * Shows a list of currency rates with pull-to-refresh, a skeleton loader and a last-updated time.
 * The view binding lives from onCreateView to onDestroyView, and LiveData from the view model,
 * observed with the view's lifecycle, drives every state of the screen. Refresh, retry and menu
 * actions call back into the view model or open dialogs. Tapping a rate opens a chart dialog, and
 * the toolbar's function button opens a calculator dialog; both log analytics events before
 * opening.
 */
package app.currency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHelper
import analytics.AnalyticsType
import app.binding4.CoordinatorRefreshBinding
import app.currency.history.ExchangeRateChartFragment
import app.zalbetia.ZalbetiaHelper
import app.resourceids.AppStrings
import currency.calculator.CurrencyContainerFragment
import dagger.hilt.android.AndroidEntryPoint
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.currency.presentation.CurrencyListFragmentViewModel
import ge.bog.shared.RequestResult
import javax.inject.Inject
import util.FormatDelegates

@AndroidEntryPoint
class CurrencyListFragment : Hilt_CurrencyListFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CurrencyListFragment()

        /**
         * Shared by all instances; renders the last-updated value as day.month.year /
         * hours:minutes.
         */
        private val DATE_FORMATTER by FormatDelegates.dateFormat("dd.MM.yyyy / HH:mm")
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so listeners and observers must not outlive the view.
     */
    private var _binding: CoordinatorRefreshBinding? = null
    private val binding get() = _binding!!
    private val viewModel by viewModels<CurrencyListFragmentViewModel>()

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each recreation of its view.
        zalbetiaHelper.trackFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = CoordinatorRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.isRefreshing = false
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        // The swipe gesture only starts a refresh at the top of the list: while the list can still
        // scroll up (direction -1), the list takes the scroll.
        binding.refreshLayout.setOnChildScrollUpCallback { _, _ ->
            binding.recyclerView.canScrollVertically(-1)
        }
        // Retry sends request code 6, which the Loading branch below handles like the first load,
        // showing the skeleton rather than the refresh spinner.
        binding.loadingBinding.actionButton.setOnClickListener { viewModel.reload(6) }
        ContactMenuSetup.setupContactMenu(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        // Returning true marks the click as handled.
        binding.functionButtons.onMenuItemClickListener = MenuItem.OnMenuItemClickListener {
            analyticsHelper.logUiEvent(analyticsType = AnalyticsType.FACEBOOK, event = "click_button")
            analyticsHelper.logUiEvent(
                event = "currency_rates",
                action = "click_button",
                label = "calculator"
            )
            CurrencyContainerFragment.createInstance().show(parentFragmentManager, null)
            true
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // Created once per view; the rates observer and the rate click handler below both use this
        // instance.
        val adapter = HeaderBinding()
        binding.recyclerView.adapter = adapter

        viewModel.getLastUpdated().observe(viewLifecycleOwner) {
            // A null timestamp shows the placeholder instead of a formatted date.
            binding.balanceText.text = it?.let(DATE_FORMATTER::format) ?: "- / -"
        }

        viewModel.getRates().observe(viewLifecycleOwner) {
            // Success and Error both stop the refresh spinner; Loading with a request code other
            // than 1, 2 or 6 leaves the screen as it is.
            when (it) {
                is RequestResult.Success -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.skeletonLoader.showContent()
                    adapter.submitList(it.data)
                }
                is RequestResult.Error -> {
                    binding.refreshLayout.isRefreshing = false
                    binding.loadingBinding.apply {
                        // The error text and retry button are set before the loader switches to
                        // its empty page, so that page appears already filled in.
                        description.setText(getString(AppStrings.errorMessage))
                        actionButton.visibility = View.VISIBLE
                    }
                    binding.skeletonLoader.showEmptyPage()
                }
                // request codes 1 and 6 load behind the skeleton, 2 is a pull-to-refresh
                is RequestResult.Loading -> when (it.requestCode) {
                    1,
                    6 -> {
                        binding.skeletonLoader.showSkeleton()
                        binding.refreshLayout.isRefreshing = false
                    }
                    // Pull-to-refresh keeps the current list visible and only shows the spinner.
                    2 -> {
                        binding.refreshLayout.isRefreshing = true
                    }
                }
            }
        }

        adapter.setOnRateClick {
            analyticsHelper.logUiEvent(
                analyticsType = AnalyticsType.FACEBOOK,
                event = "select_currency"
            )
            analyticsHelper.logUiEvent(
                event = "currency_rates",
                action = "select_currency",
                label = it.currencyName
            )
            // The clicked rate item goes to the chart dialog, and its currencyName is also the
            // analytics label.
            ExchangeRateChartFragment.newInstance(it).show(parentFragmentManager, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be freed while the fragment
        // itself lives on.
        _binding = null
    }
}

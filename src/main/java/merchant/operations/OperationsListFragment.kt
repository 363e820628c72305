/*
 * Shows a swipe-to-refresh, paged list of merchant operations for a presenter that is both a
 * BaseViewModel and an OperationsViewModel; subclasses supply the presenter and the title.
 * Arguments decide whether the title shows and whether the list loads at all, and without
 * permission only an initial empty page appears. With permission, onViewCreated wires the list,
 * observes presenter.state and routes each RequestResult by its request code to the skeleton
 * loader, the refresh spinner or the adapter. Filter and date taps open the filter screen, and its
 * result is applied to the presenter before the date label and badge count are redrawn.
 */
package merchant.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import app.common.LoadMoreScrollListener
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView
import ge.bog.merchants.presentation.TransactionAdapter
import ge.bog.merchants.presentation.details.MerchantOperationDetailsActivity
import ge.bog.merchants.presentation.filter.OperationsFilter
import ge.bog.merchants.presentation.filter.OperationsFilterContract
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.helper.StickyHeaderLinearLayoutManager
import app.labels.ChartLabelResources
import app.tint.ImageSource
import ge.bog.businessbank.R
import jy.HasMoreData
import viewbinding2.SwipeListBinding
import util.FormatDelegates
import java.text.DateFormat

abstract class OperationsListFragment<T> : Fragment()
        where T : BaseViewModel, T : OperationsViewModel {
    protected abstract val presenter: T
    abstract val title: String
    protected val hasPermission: Boolean
        get() = hasPermissionDelegate.value

    /**
     * Valid only between onCreateView and onDestroyView; binding throws a NullPointerException
     * outside that span.
     */
    private var _binding: SwipeListBinding? = null
    protected val binding: SwipeListBinding
        get() = _binding!!

    /**
     * Held by the fragment, so it outlives each view. It is built lazily because requireContext
     * needs an attached fragment. Tapping a row opens the details screen for that item.
     */
    private val adapter by lazy {
        TransactionAdapter(requireContext()).apply {
            onTransactionClick = {
                MerchantOperationDetailsActivity.start(requireContext(), it)
            }
        }
    }

    private val hasTitle: Boolean by lazy {
        arguments?.getBoolean(ARG_HAS_TITLE) == true
    }

    /**
     * The lazy delegate is stored directly so hasPermission can read its value. It throws when
     * there is no arguments bundle, while a missing key reads as false.
     */
    private val hasPermissionDelegate = lazy {
        requireNotNull(arguments?.getBoolean(ARG_PERMISSION)) {
            "permission data is null"
        }
    }

    /**
     * A null result, such as from a cancelled filter screen, leaves the presenter and the badge
     * untouched.
     */
    private fun onFilterSelected(filter: OperationsFilter?) {
        filter?.let {
            presenter.applyFilter(it)
            updateFilterBadge()
        }
    }

    private fun onStateChanged(result: RequestResult<HasMoreData<TransactionsPagedData<List<OperationListItem>, TransactionsRequest>>>) {
        when (result) {
            is RequestResult.Loading -> {
                when (result.requestCode) {
                    // Codes 1, 4 and 6 show the skeleton. Code 3 has no loading branch, so the
                    // current list stays visible while it loads.
                    1, 4, 6 -> binding.skeletonLoader.showSkeleton()
                    // request code 2 is the pull-to-refresh load
                    2 -> binding.refreshLayout.isRefreshing = true
                }
            }

            is RequestResult.Success -> {
                when (result.requestCode) {
                    // Codes 1 and 2 stop the spinner. An empty list shows the no-results page;
                    // otherwise the rows go to the adapter with true and the content is revealed.
                    1, 2 -> {
                        binding.refreshLayout.isRefreshing = false
                        if (result.data.data.transactions.isEmpty()) {
                            showNoResults()
                        } else {
                            adapter.updateTransactions(
                                result.data.data.transactions,
                                true,
                                result.data.hasMore
                            )
                            binding.skeletonLoader.showContent()
                        }
                    }

                    // Unlike the other success codes, code 3 never checks for an empty list,
                    // passes false to the adapter and leaves the refresh spinner alone.
                    3 -> {
                        binding.skeletonLoader.showContent()
                        adapter.updateTransactions(
                            result.data.data.transactions,
                            false,
                            result.data.hasMore
                        )
                    }
                    // Handled the same way as codes 1 and 2; code 6 is the code the retry button
                    // requests.
                    4, 6 -> {
                        binding.refreshLayout.isRefreshing = false
                        if (result.data.data.transactions.isEmpty()) {
                            showNoResults()
                        } else {
                            adapter.updateTransactions(
                                result.data.data.transactions,
                                true,
                                result.data.hasMore
                            )
                            binding.skeletonLoader.showContent()
                        }
                    }
                }
            }

            is RequestResult.Error -> {
                // Any failing request, whatever its code, stops the spinner and swaps in the error
                // page.
                binding.refreshLayout.isRefreshing = false
                showErrorState()
            }
        }
    }

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * fragment is started.
     */
    private val filterLauncher =
        registerForActivityResult(OperationsFilterContract()) { onFilterSelected(it) }

    private fun onRefresh() {
        presenter.refresh()
    }

    private fun onRetryClick(view: View) {
        presenter.reload(6)
    }

    private fun onFilterButtonClick(view: View) {
        filterLauncher.launch(presenter.filter)
    }

    /**
     * Opens the same filter screen as the filter button, seeded with the presenter's current
     * filter.
     */
    private fun onDateRangeClick(view: View) {
        filterLauncher.launch(presenter.filter)
    }

    /**
     * Shown instead of the list when there is no permission. The page's button then has no click
     * listener, because onViewCreated returns before wiring it.
     */
    private fun showInitialState() {
        binding.summaryBinding.actionButton.buttonText = getString(ChartLabelResources.initialMessage)
        binding.skeletonLoader.showEmptyPage()
    }

    private fun showErrorState() {
        binding.summaryBinding.description.setImage(ImageSource.ColorResSource(R.drawable.icon_load_error))
        binding.summaryBinding.actionButton.buttonText = getString(ChartLabelResources.errorMessage)
        binding.skeletonLoader.showEmptyPage()
    }

    private fun showNoResults() {
        binding.summaryBinding.actionButton.buttonText = getString(ChartLabelResources.noResultsMessage)
        // Clears any error image left by showErrorState, so the no-results page shows no icon.
        binding.summaryBinding.description.setImage(null)
        binding.skeletonLoader.showEmptyPage()
    }

    private fun updateFilterBadge() {
        val dateRange = presenter.filter.dateRange
        binding.dateFilter.setFilterText("${FILTER_DATE_FORMATTER.format(dateRange.start)} - ${FILTER_DATE_FORMATTER.format(dateRange.end)}")

        val filter = presenter.filter

        // Starts at 1 because the date range is always counted. For example, with amountFrom set
        // and non-empty statuses the badge shows 1 + 1 + 1 = 3.
        var filterCount = 1
        if (filter.amountFrom != null) filterCount++
        if (filter.amountTo != null) filterCount++
        if (!filter.statuses.isNullOrEmpty()) filterCount++
        if (!filter.paymentMethods.isNullOrEmpty()) filterCount++
        binding.badgeLayout.badgeView.badge =
            NotificationBadgeView.BadgeState.CountBadge(filterCount)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SwipeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning here skips observing state and attaching the adapter, so nothing loads.
        if (!hasPermission) {
            showInitialState()
            return
        }

        with(binding) {
            titleText.isVisible = hasTitle
            titleText.text = title
            with(recyclerView) {
                layoutManager = StickyHeaderLinearLayoutManager(requireContext())
                // Every load-more event from the scroll listener is sent to presenter.retry.
                addOnScrollListener(object : LoadMoreScrollListener() {
                    override fun onLoadMore() {
                        presenter.retry()
                    }
                })
                // The qualified name is needed: inside with(recyclerView), a bare adapter means
                // the RecyclerView's own property.
                adapter = this@OperationsListFragment.adapter
            }

            // Observed with viewLifecycleOwner, so updates stop once the view, and with it the
            // binding, is destroyed.
            presenter.state.observe(viewLifecycleOwner) { onStateChanged(it) }
            refreshLayout.setOnRefreshListener { onRefresh() }
            summaryBinding.actionButton.setOnClickListener { onRetryClick(it) }
            button.setOnClickListener { onFilterButtonClick(it) }
            dateFilter.setOnClickListener { onDateRangeClick(it) }
            // Draws the date label and badge for the presenter's starting filter, before any
            // filter has been chosen.
            updateFilterBadge()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter first, because the adapter lives on the fragment and would
        // otherwise keep the destroyed RecyclerView reachable.
        _binding?.recyclerView?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_HAS_TITLE = "hasTitle"
        private const val ARG_PERMISSION = "hasPermission"
        private const val filterDateFormat = "d MMM, yyyy"
        private val FILTER_DATE_FORMATTER: DateFormat by FormatDelegates.dateFormat(filterDateFormat)
    }
}

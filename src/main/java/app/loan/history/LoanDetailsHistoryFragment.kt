/*
 * Shows a loan's payment history as a paged list, driven by LiveData of RequestResult values from
 * LoanDetailsHistoryViewModel. Once the view exists, the list gets the adapter, a load-more scroll
 * listener and dividers. The observer then maps each result onto the page container as a skeleton,
 * an empty page or content, and updates the adapter to match. On first access the view model
 * copies shared state from the hosting activity's view model. Error retries and scrolling near the
 * end both go through requestRefresh.
 */
package app.loan.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.common.DividerItemDecoration
import app.common.LoadMoreScrollListener
import app.resources.ids.Dimens
import app.ui.binding6.SkeletonPageListBinding
import ge.bog.loans.presentation.details.history.LoanDetailsHistoryViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.base.BaseFragmentOwner
import ge.bog.shared.base.KeyedViewModel

class LoanDetailsHistoryFragment : BaseLoanFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: SkeletonPageListBinding? = null
    private val binding: SkeletonPageListBinding
        get() = _binding!!

    /**
     * Built once on first access, which happens in onViewCreated through observeState, so the
     * fragment is attached by then.
     */
    private val viewModel: LoanDetailsHistoryViewModel by lazy {
        // Passes the shared state of the hosting activity's view model on to this screen's view model.
        val parentViewModel = (activity as? BaseFragmentOwner<*>)?.getViewModel() as? KeyedViewModel<*>
        val historyViewModel: LoanDetailsHistoryViewModel by viewModels()
        // Skipped when the activity is not a BaseFragmentOwner or its view model is not a
        // KeyedViewModel, leaving the history view model without shared state.
        if (parentViewModel != null) {
            historyViewModel.setSharedState(parentViewModel.getSharedState())
        }
        historyViewModel
    }
    /**
     * The retry callback goes through the same requestRefresh that load-more uses.
     */
    private val adapter: LoanDetailsAdapter by lazy { LoanDetailsAdapter { viewModel.requestRefresh() } }
    private val scrollListener = object : LoadMoreScrollListener() {
        override fun onLoadMore() {
            // Guarded so scrolling triggers no request while hasLoadedHistory() is false.
            if (viewModel.hasLoadedHistory()) {
                viewModel.requestRefresh()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SkeletonPageListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view; observers tied to
        // viewLifecycleOwner have already stopped by this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.run {
            adapter = this@LoanDetailsHistoryFragment.adapter
            addOnScrollListener(scrollListener)
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, Dimens.divider), true, false))
        }

        observeState()
    }

    private fun observeState() {
        // Observed with viewLifecycleOwner so results only reach the current view's binding.
        viewModel.getHistoryLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is RequestResult.Success -> result.data.let { data ->
                    if (data.isEmpty()) {
                        // An empty success shows the empty page and leaves the adapter's current
                        // items as they are.
                        binding.root.showEmptyPage()
                    } else {
                        binding.root.showContent()
                        // canLoadMore() is read when the result arrives and is passed along with
                        // the page.
                        adapter.submitPage(data, viewModel.canLoadMore())
                    }
                }

                is RequestResult.Loading -> {
                    // Only request code 1 resets the screen to a skeleton with an empty adapter;
                    // loading with any other code leaves the list visible.
                    if (result.requestCode == 1) {
                        binding.root.showSkeleton()
                        adapter.clear()
                    }
                }

                is RequestResult.Error -> {
                    // Errors keep the content visible; startLoading gets true for request codes 1
                    // and 2 and false for any other code.
                    binding.root.showContent()
                    adapter.startLoading(
                        result.requestCode == 1 ||
                            result.requestCode == 2
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Takes no arguments; the screen gets its data from the view models, not from fragment
         * arguments.
         */
        fun newInstance(): LoanDetailsHistoryFragment {
            return LoanDetailsHistoryFragment()
        }
    }
}

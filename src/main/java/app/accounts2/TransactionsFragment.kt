/*
 * Lists accounts from a FilterViewModel shared with the parent fragment and lets the user pick one
 * as a filter. The view model's account LiveData moves a skeleton loader through loading, content,
 * empty and error pages. Tapping a row stores the selection in the view model, logs an analytics
 * event and asks the parent FilterView to close. The error page's action button asks the view
 * model to reload.
 */
package app.accounts2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsHelper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.DividerItemDecoration
import app.filter.binding.SkeletonListBinding
import app.filter.ui.FilterView
import app.filter.ui.FilterViewModel
import app.operations.AccountForStatement
import featureres.DrawableRes
import featureres.ErrorMessages
import ge.bog.shared.ViewResult
import javax.inject.Inject

internal class TransactionsFragment : BaseFragment() {

    private var _binding: SkeletonListBinding? = null

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Scoped to the parent fragment so the account list and selection are shared with it;
     * requireParentFragment throws if this fragment has no parent.
     */
    private val viewModel: FilterViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Created lazily once per fragment instance, so the same adapter is reattached when the view
     * is recreated.
     */
    private val adapter: AccountAdapter by lazy {
        AccountAdapter().apply {
            listener = OnAccountClickListener { account ->
                onAccountSelected(account)
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding: SkeletonListBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SkeletonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops referencing the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                DividerItemDecoration(recyclerView.context, DrawableRes.divider, true, false)
            )

            pageDescription.actionButton.setOnClickListener {
                onEmptyButtonClick()
            }
        }

        // Observing with viewLifecycleOwner stops updates after onDestroyView, when binding would
        // throw.
        viewModel.getAccounts().observe(viewLifecycleOwner) { data ->
            onStateChanged(data)
        }
    }

    private fun onAccountSelected(account: AccountForStatement) {
        viewModel.setSelectedAccount(account)
        logSelectFilter()

        // Throws IllegalStateException if the parent is missing or not a FilterView, after the
        // selection has already been stored and logged.
        val navigationHost = checkNotNull(parentFragment as? FilterView) { "navigationHost == null" }
        navigationHost.onCancel()
    }

    private fun logSelectFilter() {
        analyticsHelper.logUiEvent(
            event = "transactions", action = "select_filter",
            label = "account"
        )
    }

    private fun onEmptyButtonClick() {
        viewModel.reload()
    }

    /**
     * An empty success shows the empty page without calling submitList, so the adapter keeps
     * whatever list it held before.
     */
    private fun onStateChanged(state: ViewResult<List<AccountForStatement>>) {
        with(binding) {
            when (state) {
                is ViewResult.Success -> {
                    if (state.data.isEmpty()) {
                        showEmptyState()
                    } else {
                        adapter.submitList(state.data)
                        skeletonLoader.showContent()
                    }
                }
                is ViewResult.Error -> {
                    showErrorState()
                }
                is ViewResult.Loading -> {
                    skeletonLoader.showSkeleton()
                }
            }
        }
    }

    private fun showEmptyState() {
        with(binding.pageDescription) {
            actionButton.isVisible = false
            description.setTitle(null)
            description.setText(context?.getString(ErrorMessages.noAccounts))
        }

        binding.skeletonLoader.showEmptyPage()
    }

    private fun showErrorState() {
        with(binding.pageDescription) {
            // Of the two pages, only the error page shows the action button, which triggers a
            // reload.
            actionButton.isVisible = true
            description.setTitle(context?.getString(ErrorMessages.errorTitle))
            description.setText(context?.getString(ErrorMessages.errorText))
        }

        binding.skeletonLoader.showEmptyPage()
    }

    companion object {

        @JvmStatic
        fun newInstance() = TransactionsFragment()
    }
}

/*
 * Shows a searchable, paged list of saved payment and transfer templates, driven by two LiveData
 * streams from the view model. onViewCreated wires the views and listeners, then registers the
 * observers, then applies the optional search arguments, which may start an initial search. Every
 * list state goes through handleListState: it restores the layout, then uses requestCode to pick
 * skeletons, the refresh spinner, the error page, an empty page, or a replacing or appending
 * adapter submit. Search text, scrolling to the end, pull-to-refresh and retry all call the view
 * model, and their results return through the same observer.
 */
package app.templates.delete

import transfer.adapters.TransferTemplateAdapter
import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.common.LoadMoreScrollListener
import app.common.SingleUseEvent
import bindings2.SearchBinding
import toast.showToast
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.data.model.SearchData
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.RequestResult
import ge.bog.templates.presentation.TemplatesListViewModel
import javax.inject.Inject
import app.payment.Template
import app.payment.TransferType
import navigation.events.NavigationRouter
import resources.Drawables
import resources.Strings

class TemplatesListFragment : TemplatesListFragmentBase() {

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives configuration
     * changes but not the fragment itself.
     */
    private val viewModel: TemplatesListViewModel by viewModels()
    private var _binding: SearchBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has inflated the binding.
     */
    private val binding: SearchBinding get() = _binding!!

    /**
     * Read once, on first access. It is null when there are no arguments or no entry under
     * KEY_SEARCH_DATA, and then the search bar and list frame are shown and no initial search
     * runs.
     */
    private val searchData: SearchData? by lazy {
        arguments?.getParcelable(KEY_SEARCH_DATA)
    }

    private val appBarOwner: ExpandableHost? by ExpandableHost.fragmentDelegate()

    @Inject lateinit var navigator: NavigationRouter
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Created on first access, in setupViews. The load-more listener reads its templateCount as
     * the paging offset.
     */
    private val adapter: TransferTemplateAdapter by lazy {
        TransferTemplateAdapter().apply {
            setListener(::onTemplateClicked)
        }
    }

    companion object {

        private const val KEY_SEARCH_DATA = "search_data"

        @JvmStatic
        fun newInstance(data: Bundle? = null): TemplatesListFragment {
            return TemplatesListFragment().apply {
                arguments = data
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
        // Runs last, so the skeletons and search it may start come after the listeners and
        // observers exist.
        applySearchData()
    }

    /** Called when the user clicks a template.
     *  Depending on the template's type (payment or transfer),
     *  prepares the arguments and launches the matching module.
     */
    private fun onTemplateClicked(template: Template) {
        // Payment templates carry only the id. Every other type also passes transactionType so the
        // transfers launch gets both values.
        if (template.transactionType == TransferType.PAYMENT) {
            val context = requireContext()
            val args = Bundle().apply {
                putSerializable("payment_template_id_key", template.templateId)
            }
            viewModel.launch(context, LauncherType.MODULE_PAYMENT_FORM, args)
        } else {
            val context = requireContext()
            val args = Bundle().apply {
                putSerializable("transfer_type_key", template.transactionType)
                putSerializable("transfer_template_key", template.templateId)
            }
            viewModel.launch(context, LauncherType.MODULE_TRANSFERS, args)
        }
    }

    /**
     * This is the empty page for a typed search that matches nothing, so the search view keeps its
     * state and there is no retry button.
     */
    private fun showEmptyState() = binding.run {
        hideLoaders()
        pageDescription.setText(getString(Strings.templates_empty))
        button.visibility = View.GONE
        skeletonSecond.showEmptyPage()
    }

    /**
     * Used for empty results of codes 1 and 2. Unlike showEmptyState, it also hides frameLayout
     * and disables the search view, and only showResults turns the search view back on.
     */
    private fun showEmptySearchState() = binding.run {
        hideLoaders()
        frameLayout.visibility = View.GONE
        searchView.isEnabled = false
        pageDescription.setText(getString(Strings.templates_search_empty))
        button.visibility = View.GONE
        skeletonSecond.showEmptyPage()
    }

    private fun showSkeletons() = binding.run {
        skeletonFirst.showSkeleton()
        skeletonSecond.showSkeleton()
    }

    /**
     * Hides the list frame and shows the retry button, rebinding its listener on each error.
     */
    private fun showError() = binding.run {
        hideLoaders()
        frameLayout.visibility = View.GONE
        pageDescription.setText(getString(Strings.templates_load_error))
        button.visibility = View.VISIBLE
        button.setOnClickListener(::onRetryClicked)
        skeletonSecond.showEmptyPage()
    }

    private fun onRetryClicked(v: View) {
        viewModel.reload()
    }

    /**
     * Switches both skeletons to content and turns swipe-to-refresh back on.
     */
    private fun hideLoaders() = binding.run {
        skeletonFirst.showContent()
        skeletonSecond.showContent()
        swipeRefresh.isEnabled = true
    }

    private fun observeViewModel() {
        with(viewModel) {
            templatesState().observe(viewLifecycleOwner) {
                handleListState(it)
            }
            messageEvents().observe(viewLifecycleOwner) {
                handleMessageEvent(it)
            }
        }
    }

    private fun handleListState(state: RequestResult<List<Template>>) {
        // Runs for every state, so a frame hidden by an error or empty page is shown again unless
        // the arguments hid the search bar.
        showListLayout()

        when (state) {
            is RequestResult.Loading -> when (state.requestCode) {
                1 -> {
                    showSkeletons()
                }
                2 -> {
                    binding.swipeRefresh.isRefreshing = true
                }
            }
            is RequestResult.Error -> {
                showError()
                // Stops a spinner left running by a code 2 load.
                binding.swipeRefresh.isRefreshing = false
            }
            is RequestResult.Success -> {
                // 3 appends the next page; the other codes replace the list
                when (state.requestCode) {
                    // Codes 1 and 2 replace the list. An empty result here gets the "no templates yet"
                    // page, which also disables the search view until results arrive again.
                    1, 2 -> {
                        if (state.data.isEmpty()) {
                            showEmptySearchState()
                        } else {
                            adapter.submitTemplates(state.data, clearData = true)
                            showResults()
                        }
                    }

                    3 -> {
                        // Appends without clearing. With 20 templates shown, the next scroll to
                        // the end calls loadMore(20).
                        adapter.submitTemplates(state.data, clearData = false)
                        showResults()
                    }

                    // Code 5 (a typed search) replaces the list too, but an empty result shows the
                    // "no match" page and leaves the search view enabled.
                    5 -> {
                        if (state.data.isEmpty()) {
                            showEmptyState()
                        } else {
                            adapter.submitTemplates(state.data, clearData = true)
                            showResults()
                        }
                    }
                    else -> {}
                }

                // A Success clears the refresh spinner, as an Error does.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    private fun handleMessageEvent(state: SingleUseEvent<String>) {
        // The message is toasted only if the event has not been consumed.
        state.consumeIfPresent { message ->
            requireActivity().showToast(message)
        }
    }

    private fun applySearchData() = binding.run {
        // Shown when there are no search arguments or showSearchBar is true, the same test
        // showListLayout uses for frameLayout.
        searchView.visibility = if (searchData == null || searchData!!.showSearchBar) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Only a non-null query starts a search. Skeletons are shown here because search itself
        // does not show them.
        searchData?.searchQuery?.run {
            showSkeletons()
            viewModel.search(this)
        }
    }

    private fun setupViews() = binding.run {
        searchView.run {
            // The app bar expands with focus if an owner exists. Analytics are logged on every
            // focus gain, and the list's nested scrolling is off while the search view has focus.
            setOnFocusChangeListener { _, hasFocus ->
                appBarOwner?.setExpanded(hasFocus)
                if (hasFocus) {
                    analyticsHelper.logUiEvent(event = "transfers", action = "select_template")
                }
                recyclerView.isNestedScrollingEnabled = !hasFocus
            }
            // Every text change starts a search with the current text.
            setOnTextChangeListener { viewModel.search(it) }
        }

        recyclerView.run {
            adapter = this@TemplatesListFragment.adapter
            // Throws IllegalArgumentException if the divider drawable cannot be loaded.
            val divider = requireNotNull(ContextCompat.getDrawable(requireContext(), Drawables.list_divider))
            addItemDecoration(LinearDividerItemDecoration(divider, true, false))
            addOnScrollListener(object : LoadMoreScrollListener() {
                override fun onLoadMore() {
                    // The current number of loaded templates is passed as the offset of the next
                    // page.
                    viewModel.loadMore(this@TemplatesListFragment.adapter.templateCount)
                }
            })
        }

        swipeRefresh.setOnRefreshListener(::onRefresh)
    }

    private fun onRefresh() {
        viewModel.reload()
    }

    private fun showResults() = binding.run {
        hideLoaders()
        // Restores the search view that showEmptySearchState disabled.
        searchView.isEnabled = true
        swipeRefresh.isEnabled = true
    }

    private fun showListLayout() = binding.run {
        frameLayout.visibility = if (searchData == null || searchData!!.showSearchBar) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Kept visible because the empty and error pages are drawn through skeletonSecond.
        skeletonSecond.visibility = View.VISIBLE
    }
}

/*
 * Drives a search screen: typed text goes to SearchViewModel, and results come back through
 * several LiveData streams that show or hide quick links, recent queries and three result sections
 * (payment categories, transfer templates, operations) over a skeleton loader. A successful
 * permissions load triggers the quick-links request, using the current search string. Tapping a
 * result launches the matching screen and then calls viewModel.saveQuery. The view binding exists
 * only from onCreate to onDestroy, and every view access goes through requireBinding.
 */
package ge.bog.search.presentation

import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import payment.catalog.Category
import app.common.DividerItemDecoration
import app.fragments.CategoryAdapter
import ge.bog.R
import ge.bog.payments.presentation.PaymentsActivity
import ge.bog.payments.presentation.form.PaymentFormActivity
import ge.bog.search.domain.model.SearchQuery
import ge.bog.shared.ViewResult
import ge.bog.shared.data.model.SearchData
import ge.bog.shared.domain.model.LauncherType
import ge.bog.statement.presentation.details.OperationDetailsActivity
import ge.bog.transfers.presentation.transfer.TransferActivity
import app.home.MainScreenBinding
import javax.inject.Inject
import launcher.ui.LauncherAdapter
import navigation.events.NavigationRouter
import app.payment.TransferType
import permission.model.SearchResults
import app.recentsearch.RecentQueriesAdapter
import app.recentsearch.RecentQueriesListener
import app.statement.list.OperationsData
import app.statement.list.TransactionListAdapter
import app.tint.ImageSource
import toast.ToastUtils
import transfer.adapters.TransferTemplateAdapter
import app.ui.ext.hideKeyboard

class SearchActivity : SearchBaseActivity() {
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while the activity is
     * alive.
     */
    private var binding: MainScreenBinding? = null

    @Inject
    lateinit var navigationController: NavigationRouter

    /**
     * Throws a NullPointerException if used before onCreate or after onDestroy, for example from a
     * callback that fires late.
     */
    private val requireBinding get() = binding!!

    private val viewModel: SearchViewModel by viewModels()

    private val quickLinksAdapter = LauncherAdapter()
    /**
     * A tapped recent query is written back into the search field rather than sent to the view
     * model here, and the tap is logged to analytics.
     */
    private val previousKeywordsAdapter = RecentQueriesAdapter(object :
        RecentQueriesListener {
        override fun onQueryClick(query: SearchQuery) {
            requireBinding.navigationSearch.setInputText(query.query)
            analyticsHelper.logUiEvent(
                event = "search",
                action = "click_on_previous_keywords"
            )
        }

        // Removal is handed to the view model; the shortened list arrives later through the
        // recent-queries observer, not from this callback.
        override fun onQueryRemove(query: SearchQuery) {
            viewModel.removeQuery(query)
        }

    })

    /**
     * Three category kinds open PaymentsActivity with the category parcelled under
     * "payment_object_key" and clear_back_stack set to true. A Service skips the list and opens
     * the payment form directly, and any other type opens nothing.
     */
    private val paymentsAdapter by lazy {
        CategoryAdapter().apply {
            setItemClickListener { payment ->
                when (payment) {
                    is Category.TopCategory, is Category.ServiceCategory, is Category.ChildCategory -> {
                        val data = Bundle().apply {
                            putParcelable("payment_object_key", payment)
                            putBoolean("clear_back_stack", true)
                        }
                        PaymentsActivity.launch(this@SearchActivity, data)
                    }

                    is Category.Service -> {
                        PaymentFormActivity.start(this@SearchActivity, payment)
                    }

                    else -> {}
                }
                // Runs after every click, including clicks on types that open no screen.
                viewModel.saveQuery()
            }
        }
    }

    /**
     * Templates of type PAYMENT open the payment form with no service and only the template id;
     * every other transfer type opens TransferActivity with the type and id as serializable
     * extras.
     */
    private val templatesAdapter by lazy {
        TransferTemplateAdapter().apply {
            setListener { template ->
                if (template.transactionType == TransferType.PAYMENT) {
                    PaymentFormActivity.start(
                        this@SearchActivity,
                        null,
                        template.templateId
                    )
                } else {
                    val data = Bundle().apply {
                        putSerializable(
                            "transfer_type_key",
                            template.transactionType
                        )
                        putSerializable("transfer_template_key", template.templateId)
                    }
                    TransferActivity.launch(this@SearchActivity, data)
                }

                viewModel.saveQuery()
            }
        }
    }

    private val operationsAdapter by lazy {
        // The adapter takes the activity as its context; being lazy, it is built on first access
        // in setupRecyclerViews.
        TransactionListAdapter(context = this).apply {
            setOnItemClickListener { item ->
                (item as? TransactionListAdapter.ListItem.TransactionItem)?.let {
                    OperationDetailsActivity.launch(this@SearchActivity, it.transaction.toTransactionItem())
                }
                viewModel.saveQuery()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before setupRecyclerViews and
        // observeViewModel, because both read views through requireBinding.
        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)
        // Runs on every onCreate, so a recreated activity logs this event again.
        analyticsHelper.logUiEvent(
            event = "search",
            action = "click_on_search"
        )
        setupRecyclerViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    private fun buildSearchArguments(): Bundle {
        return Bundle().apply {
            // An empty string becomes null, so "" yields SearchData(null, false) and the target
            // screen gets no search text.
            val searchString = viewModel.searchString.ifEmpty { null }
            putParcelable(
                "search_data",
                SearchData(searchString, false)
            )
        }
    }

    /**
     * Wires the search field to the view model and attaches an adapter and divider to each list;
     * the operations list gets no divider.
     */
    private fun setupRecyclerViews() {
        val searchView = requireBinding.navigationSearch
        searchView.setNavigationOnClickListener {
            onBackPressed()
        }
        // Posted so focus is requested after the view has been laid out.
        searchView.post { searchView.focus() }
        searchView.setOnTextChangeListener {
            viewModel.onSearchStringChanged(it)
        }

        val quickLinksRecyclerView = requireBinding.layerList.recyclerView
        // A null item animator turns off change animations when a new list is submitted; the same
        // is done for each list below.
        quickLinksRecyclerView.itemAnimator = null
        quickLinksRecyclerView.adapter = quickLinksAdapter
        quickLinksRecyclerView.addItemDecoration(
            DividerItemDecoration(
                quickLinksRecyclerView.context,
                R.color.dividerColor,
                true,
                false
            )
        )
        val previousKeywordsRecyclerView = requireBinding.layerListOnly.recyclerView
        previousKeywordsRecyclerView.itemAnimator = null
        previousKeywordsRecyclerView.adapter = previousKeywordsAdapter
        previousKeywordsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                previousKeywordsRecyclerView.context,
                R.color.dividerColor,
                true,
                false
            )
        )

        val paymentsRecyclerView = requireBinding.layerListButton.recyclerView
        paymentsRecyclerView.itemAnimator = null
        paymentsRecyclerView.adapter = paymentsAdapter
        paymentsRecyclerView.addItemDecoration(
            DividerItemDecoration(
                paymentsRecyclerView.context,
                R.color.dividerColor,
                true,
                false
            )
        )

        val templatesRecyclerView = requireBinding.layerListFirstButton.recyclerView
        templatesRecyclerView.itemAnimator = null
        templatesRecyclerView.adapter = templatesAdapter
        templatesRecyclerView.addItemDecoration(
            DividerItemDecoration(
                templatesRecyclerView.context,
                R.color.dividerColor,
                true,
                false
            )
        )

        val operationsRecyclerView = requireBinding.layerListSecondButton.recyclerView
        operationsRecyclerView.itemAnimator = null
        operationsRecyclerView.adapter = operationsAdapter

        // Quick links open their module without any search data, unlike the show-all buttons.
        quickLinksAdapter.onItemClick = {
            openModule(moduleType = it)
            analyticsHelper.logUiEvent(
                event = "search",
                action = "click_on_quick_links"
            )
        }
    }

    /**
     * Templates and statements go to SearchNavigationActivity with the given search data. Currency
     * also goes there, but its search data is dropped. Every other type hides the keyboard and
     * goes through the navigation router. The keyboard is hidden only in that last case.
     */
    private fun openModule(moduleType: LauncherType, searchData: Bundle? = null) {
        when (moduleType) {
            LauncherType.MODULE_TEMPLATES -> {
                SearchNavigationActivity.launch(this, LauncherType.MODULE_TEMPLATES, searchData)
            }

            LauncherType.MODULE_STATEMENTS -> {
                SearchNavigationActivity.launch(this, LauncherType.MODULE_STATEMENTS, searchData)
            }

            LauncherType.MODULE_CURRENCY -> {
                SearchNavigationActivity.launch(this, LauncherType.MODULE_CURRENCY)
            }

            else -> {
                hideKeyboard()
                navigationController.launch(this, moduleType, searchData)
            }
        }
    }

    /**
     * Used when the search request fails: it hides the quick links and shows the empty-state
     * message with no image and no action button.
     */
    private fun showEmptyState() {
        requireBinding.layerList.layer.visibility = View.GONE
        requireBinding.pageDescription.apply {
            description.text = getString(R.string.emptyStateMessage)
            actionButton.visibility = View.GONE
            description.setImage(null)
        }
        requireBinding.skeletonLoader.showEmptyPage()
    }

    /**
     * Used when a search succeeds but the view model reports no results: it sets an error title, a
     * description and a tinted image. The quick-links section is left as it was.
     */
    private fun showErrorState() {
        requireBinding.pageDescription.apply {
            description.setTitle(getString(R.string.errorTitle))
            description.text = getString(R.string.errorDescription)
            actionButton.visibility = View.GONE
            description.setImage(ImageSource.ColorResSource(R.color.emptyStateTint))
        }
        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun observeViewModel() {
        // The section is shown only for a non-empty list, and only then is the list submitted, so
        // an empty result leaves the old items in the adapter, hidden. Error and Loading change
        // nothing.
        viewModel.getCommonModulesLiveData().observe(this) { loadState ->
            when (loadState) {
                is ViewResult.Success -> {
                    requireBinding.layerList.layer.visibility =
                        if (loadState.data.isNotEmpty()) {
                            quickLinksAdapter.submitList(loadState.data)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

                is ViewResult.Error -> {}

                ViewResult.Loading -> {}
            }
        }

        // On success, content is shown and common modules are requested with whatever search
        // string is current. While loading, the skeleton is shown and quick links are hidden.
        // Errors are ignored.
        viewModel.getPermissionsLiveData().observe(this) { loadState ->
            when (loadState) {
                is ViewResult.Success -> {
                    requireBinding.skeletonLoader.showContent()
                    viewModel.requestCommonModules(viewModel.searchString)
                }

                is ViewResult.Error -> {}

                ViewResult.Loading -> {
                    requireBinding.skeletonLoader.showSkeleton()
                    requireBinding.layerList.layer.visibility = View.GONE
                }
            }
        }

        viewModel.getSearchedResultsLiveData().observe(this) { loadState ->
            when (loadState) {
                is ViewResult.Success -> {
                    // Emptiness is decided by viewModel.hasNoResults(), not by loadState.data; the
                    // data is cast to SearchResults only when results exist.
                    if (viewModel.hasNoResults()) {
                        showErrorState()
                    } else {
                        bindSearchResults(loadState.data as SearchResults)
                    }
                }

                is ViewResult.Error -> {
                    showEmptyState()
                }

                ViewResult.Loading -> {
                    requireBinding.skeletonLoader.showSkeleton()
                }
            }
        }

        // This flag drives the loader on its own, so it can override a state set by the other
        // observers, whichever emits last.
        viewModel.getSearchableLiveData().observe(this) { loadingData ->
            val loader = requireBinding.skeletonLoader
            if (loadingData) {
                loader.showSkeleton()
            } else {
                loader.showContent()
            }
        }

        viewModel.getRecentQueriesLiveData().observe(this) { queries ->
            previousKeywordsAdapter.submitList(queries)
        }

        viewModel.getRecentQueriesVisibleLiveData().observe(this) { show ->
            requireBinding.layerListOnly.root.visibility =
                if (show) View.VISIBLE else View.GONE
        }

        // Navigation events here only produce a toast with the payload that consumeIfPresent hands
        // over; no screen is opened.
        viewModel.getNavigationEventLiveData().observe(this) { _event ->
            _event.consumeIfPresent {
                ToastUtils.showToast(this, it)
            }
        }
    }

    /**
     * Each of the three sections follows the same rule: hidden when its list is empty, otherwise
     * filled and shown. Its show-all button is visible only when hasMore is true, independent of
     * whether the section itself is shown. For example, an empty list with hasMore set to true
     * hides the section but leaves the button visible.
     */
    private fun bindSearchResults(data: SearchResults) {
        requireBinding.skeletonLoader.showContent()
        val paymentsSection = requireBinding.layerListButton
        val paymentsContainer = paymentsSection.layer
        paymentsContainer.visibility = if (data.providers.list.isEmpty()) {
            View.GONE
        } else {
            paymentsAdapter.submitList(data.providers.list)
            View.VISIBLE
        }
        val paymentsShowAll = paymentsSection.button
        paymentsShowAll.visibility = if (data.providers.hasMore) {
            // The listener is replaced on every bind. buildSearchArguments runs at click time, so
            // it reads the search string current at the moment of the click.
            paymentsShowAll.setOnClickListener {
                openModule(
                    moduleType = LauncherType.MODULE_PAYMENTS,
                    searchData = buildSearchArguments()
                )
            }
            View.VISIBLE
        } else {
            View.GONE
        }


        val templatesSection = requireBinding.layerListFirstButton
        val templatesContainer = templatesSection.layer
        templatesContainer.visibility = if (data.templates.list.isEmpty()) {
            View.GONE
        } else {
            templatesAdapter.submitTemplates(data.templates.list, true)
            View.VISIBLE
        }
        val templatesShowAll = templatesSection.button
        templatesShowAll.visibility = if (data.templates.hasMore) {
            templatesShowAll.setOnClickListener {
                openModule(
                    moduleType = LauncherType.MODULE_TEMPLATES,
                    searchData = buildSearchArguments()
                )
            }
            View.VISIBLE
        } else {
            View.GONE
        }

        val operationsSection = requireBinding.layerListSecondButton
        val operationsContainer = operationsSection.layer
        operationsContainer.visibility = if (data.statements.list.isEmpty()) {
            View.GONE
        } else {
            // isMoreDataAvailable is false, so the list offers no paging of its own; further
            // operations are reached only through the show-all button.
            operationsAdapter.updateData(
                OperationsData(data.statements.list, isMoreDataAvailable = false),
                true
            )
            View.VISIBLE
        }
        val operationsShowAll = operationsSection.button
        operationsShowAll.visibility = if (data.statements.hasMore) {
            operationsShowAll.setOnClickListener {
                openModule(
                    moduleType = LauncherType.MODULE_STATEMENTS,
                    searchData = buildSearchArguments()
                )
            }
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with a plain intent and no extras; the search state comes entirely
            // from the view model.
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}

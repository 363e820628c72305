/*
 * Shows a payments screen that lists top categories with a block of amounts due, and switches to
 * search results as the user types. Three LiveData streams from CategorySearchViewModel drive it:
 * debt items toggle the due-payments block, the top-categories result moves between skeleton,
 * error, no-results and the templates list, and search results fill the second list. Listeners and
 * observers are attached before initializeState, so a query passed in the arguments starts a
 * search whose result is already observed. The binding exists only between onCreateView and
 * onDestroyView, and every helper reaches it through requireBinding. Selections go to the listener
 * from PaymentScreen.getPaymentListener, and nothing happens when that returns null.
 */
package app.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsHelper
import app.common.DividerItemDecoration
import app.common.viewModelFactory
import app.res.Drawables
import layout.pages.DuePaymentsBinding
import app.payment.TemplateDebtResult
import text.format.AmountFormatConfig
import ge.bog.payments.R
import ge.bog.payments.presentation.PaymentItemsAdapter
import ge.bog.payments.presentation.PaymentScreen
import ge.bog.payments.presentation.form.group.GroupPaymentsActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.RequestResult
import ge.bog.shared.data.model.SearchData
import ge.bog.shared.valueOr
import javax.inject.Inject
import payment.catalog.Category
import payment.catalog.SearchedCategory
import app.ui.ext.normalizeText

class CategoriesFragment : FragmentBase(), PaymentScreen {

    private var binding: DuePaymentsBinding? = null
    /**
     * Throws if read outside the view lifecycle; observers are bound to viewLifecycleOwner, so
     * LiveData callbacks stop after onDestroyView.
     */
    private val requireBinding: DuePaymentsBinding
        get() = binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    internal lateinit var factory: CategorySearchViewModel.Factory

    /**
     * Set by showRecycler to the list it last made visible.
     */
    private var currentRecyclerView: RecyclerView? = null

    /**
     * Read once from the "search_data" argument. The API level check picks the typed getParcelable
     * overload on Android 13 and later, and the untyped one on older devices. It is null when
     * there are no arguments or no such entry.
     */
    private val searchData: SearchData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "search_data",
                SearchData::class.java
            )
        } else {
            arguments?.getParcelable("search_data")
        }
    }

    /**
     * When non-empty, it hides the due block and the categories title. After top categories load,
     * it opens the matching category or shows no results.
     */
    private val categoryId: String? by lazy {
        arguments?.getString("category_id")
    }

    /**
     * viewModels creates the model lazily, so the injected factory is read only on first access.
     * The model gets the passed query, or an empty string when no search data was given.
     */
    private val viewModel: CategorySearchViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(searchData?.searchQuery ?: "")
        }
    )

    /**
     * The adapters are created with the fragment and outlive its view; setupListeners reattaches
     * them to the new RecyclerViews on each view creation. paymentsAdapter feeds templatesList and
     * categoriesAdapter feeds paymentsList.
     */
    private val paymentsAdapter: PaymentItemsAdapter = PaymentItemsAdapter().apply {
        setListener(this@CategoriesFragment::onDuePaymentSelected)
    }
    private val categoriesAdapter: CategoryAdapter = CategoryAdapter().apply {
        setItemClickListener(this@CategoriesFragment::onPaymentSelected)
    }
    private val moneyFormatter by lazy { AmountFormatConfig().apply {
        setPattern("###,##0.00")
        suffix = " " + "GEL".normalizeText()
    } }

    private fun hasCategoryFilter(): Boolean {
        return !categoryId.isNullOrEmpty()
    }

    private fun setupListeners() {
        requireBinding.refreshLayout.setOnRefreshListener(this::onRefreshRequested)
        requireBinding.duePayments.setOnButtonClickListener {
            analyticsHelper.logUiEvent(
                event = "group_payments",
                action = "click_amount_due_on_payments_page"
            )
            // Opens group payments only if the view model already holds templatesWithDebts; when
            // it is null, the click is logged but nothing opens.
            viewModel.templatesWithDebts?.let { templatesWithDebts ->
                GroupPaymentsActivity.startWithDebts(requireContext(), templatesWithDebts)
            }
        }
        requireBinding.searchView.setOnTextChangeListener { query ->
            if (query.isBlank()) {
                viewModel.refresh()
                showContent()
                showRecycler(requireBinding.templatesList)
                requireBinding.refreshLayout.isRefreshing = false
            } else {
                viewModel.onSearchChanged(query)
            }
        }

        requireBinding.templatesList.apply {
            addItemDecoration(DividerItemDecoration(context, Drawables.divider, true, false))
            adapter = paymentsAdapter
        }

        requireBinding.paymentsList.apply {
            // Item animations are off for the search list, so each new result set from
            // showSearchResults appears without animation.
            itemAnimator = null
            addItemDecoration(DividerItemDecoration(context, Drawables.divider, true, false))
            adapter = categoriesAdapter
        }

        requireBinding.toolbar.actionButton.setOnClickListener(this::onEmptyButtonClick)
    }

    private fun onRefreshRequested() {
        viewModel.reload()
    }

    private fun onEmptyButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Passes request code 6, which onCategoriesResult's Loading branch treats like code 2: the
        // spinner shows instead of the skeleton.
        viewModel.reload(6)
    }

    private fun onPaymentSelected(payment: Category) {
        PaymentScreen.getPaymentListener(this)
            ?.onPaymentSelected(payment)
    }

    private fun showRecycler(rv: RecyclerView) {
        currentRecyclerView = rv
        // Compares by equality with the binding's two lists; any other RecyclerView only updates
        // currentRecyclerView and changes no visibility.
        when (rv) {
            requireBinding.paymentsList -> {
                requireBinding.paymentsList.isVisible = true
                requireBinding.templatesList.isVisible = false
            }

            requireBinding.templatesList -> {
                requireBinding.templatesList.isVisible = true
                requireBinding.paymentsList.isVisible = false
            }
        }
    }

    private fun showContent() {
        requireBinding.apply {
            // The search bar shows when no search data was passed or when that data asks for it;
            // searchData with showSearchBar false hides it.
            searchView.isVisible = searchData == null || searchData?.showSearchBar == true
            skeletonLoader.showContent()
        }
    }

    /**
     * The three empty-page states share showEmptyPage and differ in toolbar text and button. Only
     * the error state shows the action button, whose click calls reload(6).
     */
    private fun showEmptyState() {
        requireBinding.toolbar.apply {
            description.text = getString(R.string.no_payments)
            actionButton.isVisible = false
        }
        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun showErrorState() {
        requireBinding.toolbar.apply {
            description.text = getString(R.string.error_500_network_error)
            actionButton.isVisible = true
        }
        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun showNoResults() {
        requireBinding.toolbar.apply {
            // Only this state sets a title; the empty and error states leave whatever title was
            // set before.
            description.title = getString(R.string.home_search_none)
            description.text = getString(R.string.no_results)
            actionButton.isVisible = false
        }
        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun showSkeleton() {
        requireBinding.apply {
            searchView.isVisible = false
            skeletonLoader.showSkeleton()
        }
    }

    private fun observeViewModel() {
        viewModel.getTemplatesWithDebtsLiveData().observe(viewLifecycleOwner) { loadState ->
            onDebtItemsChanged(loadState)
        }
        viewModel.topCategoriesState.observe(viewLifecycleOwner) { requestResult ->
            onCategoriesResult(requestResult)
        }
        viewModel.getSearchedCategoriesLiveData().observe(viewLifecycleOwner) { requestResult ->
            onPaymentsResult(requestResult)
        }
    }

    private fun onDebtItemsChanged(loadState: ViewResult<List<TemplateDebtResult>?>) {
        // A state without a value yields null through valueOr and hides the block, just like an
        // empty list.
        val items = loadState.valueOr(null)
        if (items.isNullOrEmpty()) {
            requireBinding.duePayments.isVisible = false
        } else {
            // hide amount due block when filtering by category id
            requireBinding.duePayments.isVisible = !hasCategoryFilter()
            requireBinding.duePayments.setDebtItems(items)
        }
    }

    private fun onCategoriesResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Error -> {
                requireBinding.refreshLayout.isRefreshing = false
                showErrorState()
            }

            is RequestResult.Loading -> {
                // hide categories title when filtering by category id
                requireBinding.titleCategories.isVisible = !hasCategoryFilter()
                // Code 1 shows the full skeleton. Codes 2 and 6 keep the current content and only
                // show the refresh spinner. Any other code changes nothing but the title
                // visibility.
                when (requestResult.requestCode) {
                    1 -> {
                        showSkeleton()
                        requireBinding.refreshLayout.isRefreshing = false
                    }

                    2, 6 -> {
                        requireBinding.refreshLayout.isRefreshing = true
                    }
                }
            }

            is RequestResult.Success<*> -> {
                requireBinding.refreshLayout.isRefreshing = false
                val (categories, hasMoreResults) = requestResult.data as Pair<List<Category.TopCategory>?, Boolean?>

                // Only an explicit false goes to the no-results page; a null or true flag falls
                // through to the category lookup.
                if (hasMoreResults == false) {
                    showNoResults()
                } else {
                    // if categoryId is present, try to find the category and open it
                    val targetCategory = categories?.firstOrNull { item -> item.id.toString() == categoryId }
                    if (targetCategory != null) {
                        PaymentScreen.getPaymentListener(this)
                            ?.openPayment(targetCategory, true)
                    } else {
                        if (hasCategoryFilter()) {
                            // if no category found for categoryId, show no results
                            showNoResults()
                        } else {
                            showContent()
                            // Top categories go to paymentsAdapter, which is shown in
                            // templatesList.
                            paymentsAdapter.submitList(categories)
                            requireBinding.titleCategories.isVisible = true
                        }
                    }
                }
            }
        }
    }

    private fun onPaymentsResult(requestResult: RequestResult<*>) {
        when (requestResult) {
            is RequestResult.Error -> {
                requireBinding.refreshLayout.isRefreshing = false
                showErrorState()
            }
            is RequestResult.Loading -> {
                // Every search Loading state shows the spinner, unlike top categories, where code
                // 1 shows the skeleton.
                requireBinding.refreshLayout.isRefreshing = true
            }

            is RequestResult.Success<*> -> {
                requireBinding.refreshLayout.isRefreshing = false
                val results = requestResult.data as List<SearchedCategory>

                if (results.isEmpty()) {
                    // An empty search result uses the generic empty page, not showNoResults.
                    showEmptyState()
                } else {
                    categoriesAdapter.showSearchResults(results)
                    // Scrolling back to the top makes a new result set start at its first item,
                    // even when the previous list was scrolled down.
                    requireBinding.paymentsList.scrollToPosition(0)
                    showRecycler(requireBinding.paymentsList)
                    showContent()
                }
            }
        }
    }

    private fun onDuePaymentSelected(template: Category) {
        PaymentScreen.getPaymentListener(this)?.onPaymentSelected(template)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DuePaymentsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may live
        // on, for example on the back stack.
        binding = null
    }

    override fun getTitle(): String {
        // Uses the passed search query as the title, falling back to payments_title.
        return searchData?.searchQuery ?: getString(R.string.payments_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        // Runs last, so the initial search is issued after the observers that receive its results
        // are attached.
        initializeState()
    }

    private fun initializeState() {
        // Applies the showContent visibility rule before any result arrives; when a query is
        // present, showSkeleton hides the bar again right away.
        requireBinding.searchView.isVisible = searchData == null || searchData?.showSearchBar == true
        searchData?.searchQuery?.let { query ->
            showSkeleton()
            viewModel.onSearchChanged(query)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): CategoriesFragment = CategoriesFragment().apply {
            arguments = args
        }
    }
}

/*
 * Runs the Products tab from ProductsViewModel. The products state switches between the refresh
 * spinner, the summary grid and an error page with retry, and loan offers fill a second list. A
 * tapped summary is passed to the view model as a selection, and the chosen product type comes
 * back through getSelectedProductType to openProduct, which puts the matching list fragment in the
 * child container. A product deep link from the navigation router also ends in openProduct,
 * waiting in pendingProductType while the summaries have not loaded.
 */
package app.summary.ui

import account.model.ProductSummary
import accounts.overview.AccountsOverviewFragment
import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding2.ProductsTabBinding
import app.evlerix.setupNavigation
import app.hilt.loans.LoanOffersAdapter
import app.hilt.loans.LoansFragment
import app.loan7.LoanOffer
import app.zalbetia.ZalbetiaHelper
import dagger.hilt.android.AndroidEntryPoint
import deposit5.DepositsFragment
import deposits.certificates.ui.DepositCertificatesFragment
import ge.bog.businessbank.R
import ge.bog.contact.presentation.SearchAndContactMenuSetup.setupSearchAndContact
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsActivity
import ge.bog.products.presentation.products.ProductsGridLayoutManager
import ge.bog.products.presentation.products.ProductsViewModel
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import javax.inject.Inject
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter
import resources.StringRes

/**
 * The Products tab: a grid of product summaries (accounts, deposits, loans, deposit certificates)
 * and the loan offers. A tapped summary opens its list on this tab's own back stack, above the
 * overview, so the home pager's back handling returns to the overview.
 */
@AndroidEntryPoint
class ProductsFragment : Hilt_ProductsFragment() {

    /**
     * Set by the base class's injection in onAttach, so these fields are ready from onCreate on.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsHelper

    @Inject
    lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject
    lateinit var navigationController: NavigationRouter

    /**
     * Created through the default view model factory that the base class supplies.
     */
    private val viewModel by viewModels<ProductsViewModel>()

    private var _binding: ProductsTabBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding: ProductsTabBinding
        get() = _binding!!

    /**
     * A product type asked for by a deep link before the summaries were loaded; it is opened once
     * they are.
     */
    private var pendingProductType: String? = null

    /**
     * Lazy and held by the fragment, so one adapter and its items outlive view recreation;
     * onViewCreated attaches it to each new RecyclerView.
     */
    private val summaryAdapter by lazy {
        SummaryAdapter().apply {
            onItemClick = ::onSummaryClick
        }
    }

    private val loanOffersAdapter by lazy {
        LoanOffersAdapter { loanKey ->
            LoanOfferDetailsActivity.start(requireContext(), loanKey)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        zalbetiaHelper.trackFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here, because the fragment manager adds the returned view itself.
        _binding = ProductsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so nothing holds the destroyed views; any binding access after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setTitle(R.string.products_title)
            toolbar.setupSearchAndContact(navigationController)
            // The navigation button opens the QR scanner, as on the other tabs.
            toolbar.setupNavigation { viewModel.postEvent(NavigationEvent.CancelEvent) }

            productsList.layoutManager = ProductsGridLayoutManager(requireContext())
            productsList.adapter = summaryAdapter
            loanOffersList.adapter = loanOffersAdapter

            swipeRefresh.setOnRefreshListener { viewModel.refresh() }
            retryButton.setButtonText(getString(R.string.products_retry))
            retryButton.setOnClickListener { viewModel.retry() }
        }

        // Observed with the view's lifecycle, so these observers stop with the view and are
        // registered again when it is recreated.
        viewModel.getProductsState().observe(viewLifecycleOwner, ::onProductsState)
        viewModel.getLoanOffers().observe(viewLifecycleOwner, ::onLoanOffers)
        viewModel.getSelectedProductType().observe(viewLifecycleOwner, ::openProduct)
        navigationController.observeEvent(
            viewLifecycleOwner,
            NavigationEvent.ProductOpenedEvent::class.java,
            ::onProductOpened
        )
    }

    private fun onProductsState(state: RequestResult<List<ProductSummary>>) = with(binding) {
        when (state) {
            is RequestResult.Loading -> {
                // Loading only starts the spinner; the grid or error page keeps what it last
                // showed.
                swipeRefresh.isRefreshing = true
            }

            is RequestResult.Success -> {
                swipeRefresh.isRefreshing = false
                errorPage.visibility = View.GONE
                retryButton.visibility = View.GONE
                productsList.visibility = View.VISIBLE
                summaryAdapter.submitList(state.data)
                // A deep link held back during loading is handled by the first Success and cleared
                // beforehand, so later refreshes do not open it again.
                pendingProductType?.let { productType ->
                    pendingProductType = null
                    // A product type that the view model cannot parse gives null and opens
                    // nothing.
                    viewModel.parseProductType(productType)?.let(::openProduct)
                }
            }

            is RequestResult.Error -> {
                swipeRefresh.isRefreshing = false
                productsList.visibility = View.GONE
                // On an error the grid is hidden and the error page and retry are shown; a later
                // Success reverses all three.
                errorPage.text = getString(StringRes.errorMessage)
                errorPage.visibility = View.VISIBLE
                retryButton.visibility = View.VISIBLE
            }
        }
    }

    private fun onLoanOffers(state: ViewResult<List<LoanOffer>>) {
        // Offers are shown only once loaded; loading and errors leave the list empty.
        val offers = (state as? ViewResult.Success)?.data.orEmpty()
        loanOffersAdapter.submitOffers(offers)
    }

    private fun onSummaryClick(summary: ProductSummary) {
        // The label is the enum constant's name, for example LOANS for a loans summary.
        analyticsTracker.logUiEvent(event = "products", action = "open_product", label = summary.type.name)
        // Nothing opens here; the selection comes back to openProduct through the
        // getSelectedProductType observer.
        viewModel.selectProduct(summary)
    }

    /**
     * The PRODUCTS deep link: opens its product type now when the summaries are loaded, else once
     * they are.
     */
    private fun onProductOpened(event: NavigationEvent.ProductOpenedEvent) {
        if (viewModel.hasLoadedProducts()) {
            viewModel.parseProductType(event.productType)?.let(::openProduct)
        } else {
            // Only one type waits, so a second deep link before loading ends replaces the first.
            pendingProductType = event.productType
        }
    }

    private fun openProduct(productType: ProductSummary.ProductType) {
        // Types without a screen here return before the back stack is touched, so whatever is open
        // stays open.
        val fragment: Fragment = when (productType) {
            ProductSummary.ProductType.ACCOUNTS -> AccountsOverviewFragment.newInstance()
            ProductSummary.ProductType.AGREEMENTS -> DepositsFragment.newInstance()
            ProductSummary.ProductType.LOANS -> LoansFragment.newInstance()
            ProductSummary.ProductType.DEPOSIT_CERTIFICATE -> DepositCertificatesFragment.newInstance()
            else -> return
        }
        // A product opened from a deep link replaces the one already open instead of stacking.
        childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // After the pop this is the stack's only entry, named after the type (for example LOANS);
        // popping it, as back does, undoes this replace.
        childFragmentManager.beginTransaction()
            .replace(binding.childContainer.id, fragment)
            .addToBackStack(productType.name)
            .commit()
    }

    companion object {
        fun newInstance(): ProductsFragment = ProductsFragment()
    }
}

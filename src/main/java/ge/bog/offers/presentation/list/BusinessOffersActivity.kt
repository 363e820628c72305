package ge.bog.offers.presentation.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.business.offer.BusinessOfferCategory
import app.business.offer.BusinessOfferSegment
import app.business.offer.BusinessOfferType
import app.business.offer.BusinessOffersFilter
import app.common.LoadMoreScrollListener
import app.common.viewModelFactory as factoryOf
import app.ui.binding2.BusinessOffersScreenBinding
import ge.bog.businessbank.R
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.offers.presentation.details.BusinessOfferDetailsActivity
import ge.bog.offers.presentation.filter.BusinessOffersFilterContract
import ge.bog.shared.RequestResult
import javax.inject.Inject

/**
 * The business offers list: a search, quick filters (popular, ending soon, new) and the full
 * filter screen narrow the offers, which load page by page as the list is scrolled. An offer opens
 * its details.
 */
class BusinessOffersActivity : BaseBusinessOffersActivity() {

    /**
     * Set through BusinessOffersInjectionHelper before onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: BusinessOffersViewModel.Factory

    /**
     * The factory is read only when the view model is first needed, after injection.
     */
    private val viewModel: BusinessOffersViewModel by viewModels(factoryProducer = factoryOf {
        viewModelFactory.create(initialFilter())
    })

    private var _binding: BusinessOffersScreenBinding? = null

    /**
     * Valid only between onCreate and onDestroy.
     */
    private val binding get() = checkNotNull(_binding)

    private val offersAdapter = OffersAdapter()

    /**
     * Registered at construction, as activity result launchers must be; a cancelled filter screen
     * returns null and leaves the filter as it was.
     */
    private val filterLauncher = registerForActivityResult(BusinessOffersFilterContract()) { options ->
        options?.let { viewModel.applyFilterArgument(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BusinessOffersScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupList()
        setupFilters()
        viewModel.getFilterLiveData().observe(this) { onFilterChanged(it) }
        viewModel.getOffersData().observe(this) { onOffersResult(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setTitle(R.string.business_offers_title)
        setupContactMenu()
        setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupList() = with(binding.recyclerView) {
        layoutManager = LinearLayoutManager(context)
        adapter = offersAdapter
        offersAdapter.setOnItemClickListener { offer ->
            BusinessOfferDetailsActivity.start(this@BusinessOffersActivity, offer.id)
        }
        // The next page starts after the offers already shown.
        addOnScrollListener(object : LoadMoreScrollListener() {
            override fun onLoadMore() = viewModel.loadNextPage(offersAdapter.getOfferCount())
        })
    }

    private fun setupFilters() = with(binding) {
        search.setOnTextChangeListener { text -> viewModel.setSearchText(text.takeIf { it.isNotBlank() }) }
        // A chip toggles its own quick filter; the three are always sent together.
        listOf(popularChip, soonFinishedChip, newChip).forEach { chip ->
            chip.setOnClickListener {
                chip.isActivated = !chip.isActivated
                viewModel.setQuickFilters(
                    isPopular = popularChip.isActivated,
                    isSoonFinished = soonFinishedChip.isActivated,
                    isNew = newChip.isActivated,
                )
            }
        }
        filterButton.setOnClickListener { filterLauncher.launch(viewModel.getFilterArgument()) }
    }

    /**
     * Every change of the filter (search text, quick filters, filter screen, reset) starts a new
     * search from the first page.
     */
    private fun onFilterChanged(filter: BusinessOffersFilter) {
        with(binding) {
            popularChip.isActivated = filter.isPopular
            soonFinishedChip.isActivated = filter.isSoonFinished
            newChip.isActivated = filter.isNew
        }
        viewModel.searchOffers(
            searchString = filter.searchString,
            isPopular = filter.isPopular,
            isSoonFinished = filter.isSoonFinished,
            isNew = filter.isNew,
            categories = filter.categories,
            segments = filter.segments,
            offerTypes = filter.offerTypes,
        )
    }

    private fun onOffersResult(result: RequestResult<app.business.offer.OffersPagedData<BusinessOffersViewModel.OffersData>>) {
        when (result) {
            is RequestResult.Loading -> {
                // A next page shows the adapter's own loading row; a new search shows the
                // indicator over the list.
                if (result.requestCode != NEXT_PAGE_REQUEST) {
                    binding.progress.visibility = View.VISIBLE
                }
                hideMessage()
            }

            is RequestResult.Success -> {
                binding.progress.visibility = View.GONE
                val offersData = result.data.offersData
                // Only a next page is appended; any other load replaces the list.
                offersAdapter.submitOffers(
                    offersData.offers,
                    clearPrevious = result.requestCode != NEXT_PAGE_REQUEST,
                    hasMore = offersData.isMoreDataAvailable,
                )
                if (offersAdapter.getOfferCount() == 0) {
                    showMessage(R.string.business_offers_empty, R.string.business_offers_reset_filters) {
                        viewModel.resetFilters()
                        binding.search.setInputText(null)
                    }
                } else {
                    hideMessage()
                }
            }

            is RequestResult.Error -> {
                binding.progress.visibility = View.GONE
                showMessage(R.string.business_offers_error, R.string.business_offers_retry) {
                    viewModel.retry()
                }
            }
        }
    }

    private fun showMessage(textRes: Int, actionRes: Int, action: () -> Unit) = with(binding) {
        message.setText(textRes)
        message.visibility = View.VISIBLE
        messageButton.setButtonText(getString(actionRes))
        messageButton.setOnClickListener { action() }
        messageButton.visibility = View.VISIBLE
    }

    private fun hideMessage() = with(binding) {
        message.visibility = View.GONE
        messageButton.visibility = View.GONE
    }

    /**
     * The filter the screen opens with: the quick filters and categories or segments its caller
     * asked for.
     */
    private fun initialFilter(): BusinessOffersFilter = BusinessOffersFilter(
        isPopular = intent.getBooleanExtra(EXTRA_AS_POPULAR, false),
        isNew = intent.getBooleanExtra(EXTRA_AS_NEW_OFFERS, false),
        isSoonFinished = intent.getBooleanExtra(EXTRA_AS_ENDING_SOON, false),
        categories = intent.getParcelableArrayListExtra<BusinessOfferCategory>(EXTRA_CATEGORIES),
        segments = intent.getParcelableArrayListExtra<BusinessOfferSegment>(EXTRA_SEGMENTS),
        offerTypes = intent.getParcelableArrayListExtra<BusinessOfferType>(EXTRA_TYPES),
    )

    companion object {
        /**
         * The view model's request code for a next page (its FILTER_REQUEST); searches and retries
         * use other codes.
         */
        private const val NEXT_PAGE_REQUEST = 3

        private const val EXTRA_AS_NEW_OFFERS = "asNewOffers"
        private const val EXTRA_AS_POPULAR = "asPopular"
        private const val EXTRA_AS_ENDING_SOON = "asEndingSoon"
        private const val EXTRA_CATEGORIES = "categories"
        private const val EXTRA_SEGMENTS = "segments"
        private const val EXTRA_TYPES = "dashboardTypes"

        @JvmStatic
        fun start(
            context: Context,
            asNewOffers: Boolean = false,
            asPopular: Boolean = false,
            asEndingSoon: Boolean = false,
            categories: List<BusinessOfferCategory>? = null,
            segments: List<BusinessOfferSegment>? = null,
            dashboardTypes: List<BusinessOfferType>? = null,
        ) {
            context.startActivity(
                Intent(context, BusinessOffersActivity::class.java)
                    .putExtra(EXTRA_AS_NEW_OFFERS, asNewOffers)
                    .putExtra(EXTRA_AS_POPULAR, asPopular)
                    .putExtra(EXTRA_AS_ENDING_SOON, asEndingSoon)
                    .putParcelableArrayListExtra(EXTRA_CATEGORIES, categories?.let(::ArrayList))
                    .putParcelableArrayListExtra(EXTRA_SEGMENTS, segments?.let(::ArrayList))
                    .putParcelableArrayListExtra(EXTRA_TYPES, dashboardTypes?.let(::ArrayList))
            )
        }
    }
}

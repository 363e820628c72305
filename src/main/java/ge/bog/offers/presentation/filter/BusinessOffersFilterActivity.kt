/*
 * Shows the business offer filter screen with category, segment and type lists loaded by the view
 * model. These lists are pre-selected from a filter passed in the launching intent, and the user's
 * choice is returned as the activity result. The saved filter arrives under the "savedFilter"
 * extra, is handed to the view model factory, and is read back through getSavedFilter() as each
 * list renders. observeFilter drives the skeleton loader from ViewResult states and fills the
 * three adapters. The footer button packs the adapters' selections into a new
 * BusinessOfferFilterOptions under the same key and finishes.
 */
package ge.bog.offers.presentation.filter

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.intersectByKey
import app.selection.adapters.ChipAdapter
import app.selection.adapters.OfferChipAdapter
import filteradapters.SelectionAdapter
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.shared.ViewResult
import javax.inject.Inject
import app.ui.binding2.FilterActivityBinding
import app.business.offer.BusinessOfferCategory
import app.business.offer.BusinessOfferFilterOptions
import app.business.offer.BusinessOfferSegment
import app.business.offer.BusinessOfferType
import offerresources.R
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory

@AndroidEntryPoint
class BusinessOffersFilterActivity : BaseBusinessOffersFilterActivity() {

    @Inject
    lateinit var factory: BusinessOffersFilterViewModel.Factory

    private val viewModel: BusinessOffersFilterViewModel by viewModels(
        factoryProducer = viewModelFactory {
            // A missing extra, or one of another type, becomes null through the safe cast, and the
            // view model then receives no saved filter.
            factory.create(savedFilter = intent?.getParcelableExtra("savedFilter") as? BusinessOfferFilterOptions)
        }
    )

    private var _binding: FilterActivityBinding? = null
    /**
     * Valid only between inflate in onCreate and onDestroy; any access outside that window throws
     * from the !! check.
     */
    private val binding: FilterActivityBinding
        get() = _binding!!

    private val categoryAdapter: SelectionAdapter<BusinessOfferCategory> by lazy { SelectionAdapter { it.label } }
    private val segmentAdapter: ChipAdapter by lazy { ChipAdapter() }
    private val typeAdapter: OfferChipAdapter by lazy { OfferChipAdapter() }

    private fun setupViews() {
        ContactMenuSetup.setupContactMenu(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.scrollView.let { ToolbarScrollBinder(binding.toolbar, it).attach() }
        binding.recyclerView.apply {
            adapter = categoryAdapter
            addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(
                        ContextCompat.getDrawable(this@BusinessOffersFilterActivity,
                            R.drawable.divider
                        )
                    ),
                    true,
                    false,
                )
            )
        }
        binding.recyclerView2.apply { adapter = segmentAdapter }
        binding.recyclerView3.apply { adapter = typeAdapter }

        // The retry action asks the view model to reload filter options, and the outcome arrives
        // through observeFilter.
        binding.descriptionBinding.actionButton.setOnClickListener { viewModel.refresh() }

        binding.footerButton.apply {
            button.setOnClickListener { applyFilterAndFinish() }
        }
        binding.footerButton.apply {
            // This acts on the adapters only; nothing is sent back until the apply button runs
            // applyFilterAndFinish.
            deleteButton.setOnClickListener {
                categoryAdapter.enableSelection()
                typeAdapter.enableSelection()
                segmentAdapter.enableSelection()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before setupViews and observeFilter, since both read binding.
        _binding = FilterActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupViews()
        observeFilter()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null

    }

    private fun observeFilter() {
        viewModel.getFilterOptionsLiveData().observe(this@BusinessOffersFilterActivity) { result ->
            when (result) {
                is ViewResult.Success -> {
                    binding.skeletonLoaderView.showContent()
                    val filterOptions = result.data

                    // The render calls below still run after the empty page is shown, so adapters
                    // and widget visibility are updated either way.
                    if (filterOptions.isEmpty()) {
                        binding.skeletonLoaderView.showEmptyPage()
                    }

                    renderTypes(filterOptions.offerTypes)
                    renderSegments(filterOptions.segments)
                    renderCategories(filterOptions.categories)
                }
                is ViewResult.Error -> binding.skeletonLoaderView.showEmptyPage()
                is ViewResult.Loading -> binding.skeletonLoaderView.showSkeleton()
                else -> {}
            }
        }
    }

    private fun renderCategories(businessOfferCategories: List<BusinessOfferCategory>?) {
        val isCategoriesListVisible = !businessOfferCategories.isNullOrEmpty()
        if (isCategoriesListVisible) {
            // Selection is applied before setItems and keeps only loaded categories whose tagName
            // matches a saved one. For example, saved tags A and C against loaded A and B select
            // only A.
            categoryAdapter.selectItems(
                items = businessOfferCategories.orEmpty()
                    .intersectByKey(viewModel.getSavedFilter()?.categories.orEmpty()) { it.tagName }
            )
            categoryAdapter.setItems(businessOfferCategories.orEmpty())
        }
        // The widget is shown when the list has items and hidden for null or empty input.
        binding.emptyWidget.isVisible = isCategoriesListVisible
    }

    private fun renderSegments(businessOfferSegments: List<BusinessOfferSegment>?) {
        val isSegmentsListVisible = !businessOfferSegments.isNullOrEmpty()
        if (isSegmentsListVisible) {
            segmentAdapter.selectItems(businessOfferSegments.orEmpty()
                .intersectByKey(viewModel.getSavedFilter()?.segments.orEmpty()) { it.tagName })
            segmentAdapter.setItems(businessOfferSegments.orEmpty())
        }
        binding.emptyWidget2.isVisible = isSegmentsListVisible
    }

    private fun renderTypes(businessOfferTypes: List<BusinessOfferType>?) {
        val isTypesListVisible = !businessOfferTypes.isNullOrEmpty()
        if (isTypesListVisible) {
            // Unlike categories and segments, saved types are selected as they are, without
            // matching them against the loaded types.
            typeAdapter.selectItems(items = viewModel.getSavedFilter()?.offerTypes.orEmpty())
            typeAdapter.setItems(businessOfferTypes.orEmpty())
        }
        binding.emptyWidget3.isVisible = isTypesListVisible
    }


    private fun applyFilterAndFinish() {
        val intent = Intent()

        val result = BusinessOfferFilterOptions(
            categories = categoryAdapter.selectedItems.toList().ifEmpty { null },
            segments = segmentAdapter.selectedItems.toList().ifEmpty { null },
            offerTypes = typeAdapter.selectedItems.toList().ifEmpty { null },
        )

        // This is the same key the view model factory reads from the intent, so passing this
        // result back in restores the selections.
        intent.putExtra("savedFilter", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object
}

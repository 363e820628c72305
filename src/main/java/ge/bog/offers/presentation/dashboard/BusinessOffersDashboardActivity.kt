/*
 * Shows a business offers dashboard that watches one LiveData of ViewResult and fills five fixed
 * sections (new, popular, types, categories, closing soon) from a single dashboard object. Loading
 * shows the skeleton. Success with items binds every section and then shows content. An empty
 * success or an error shows the empty page with a retry button. Each section hides itself when its
 * list is null or empty, and taps open the offers list or offer details screens. The binding lives
 * from onCreate to onDestroy, so every helper that calls getBinding must run between them.
 */
package ge.bog.offers.presentation.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.common.ItemSpacing
import app.common.SpacingItemDecoration
import app.common.ToolbarScrollBinder
import app.ui.binding2.DashboardSectionBinding
import app.ui.binding2.SwipeRefreshBinding
import app.ui.ext.replaceItemDecoration
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.offers.presentation.details.BusinessOfferDetailsActivity
import ge.bog.offers.presentation.list.BusinessOffersActivity
import ge.bog.shared.ViewResult
import app.business.offer.BusinessOffer
import app.business.offer.BusinessOfferCategory
import app.business.offer.BusinessOfferType
import app.business.offer.BusinessOffersDashboard
import res.ChipColors
import res.ChipDimens
import res.OffersStrings

class BusinessOffersDashboardActivity() : BusinessOffersDashboardActivityBase() {

    private val viewModel: BusinessOffersDashboardViewModel by viewModels()

    /**
     * Nullable so it can be released in onDestroy; it stays null until onCreate inflates it.
     */
    private var binding: SwipeRefreshBinding? = null

    private fun getBinding(): SwipeRefreshBinding {
        // Throws NullPointerException if called before onCreate sets the binding or after
        // onDestroy clears it.
        return binding!!
    }

    private fun setupToolbar() {
        with(getBinding().toolbar) {
            setupContactMenu()
            setNavigationOnClickListener { onBackPressed() }
        }
        ToolbarScrollBinder(getBinding().toolbar, getBinding().scrollView).attach()
        with(getBinding().swipeRefresh) {
            // The refresh only asks the view model to reload; the screen's state then changes
            // through the LiveData observer.
            setOnRefreshListener() {
                viewModel.refresh()
                // Posted to the view's queue, so the spinner is cleared just after the listener
                // returns instead of staying until the reload finishes.
                post { isRefreshing = false }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setupToolbar and observeOffers, since both reach views through
        // getBinding.
        binding = SwipeRefreshBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        setupToolbar()

        // Observing with the activity as owner means updates arrive only while it is started, and
        // the latest value is delivered again when it becomes active.
        observeOffers()
    }

    /**
     * Shared by an error and an empty successful result; the action button calls refresh, so the
     * outcome comes back through the same observer.
     */
    private fun showErrorState() {
        getBinding().skeletonLoader.showEmptyPage()
        getBinding().contentBinding.description.setText(getString(OffersStrings.offers_dashboard_error))
        getBinding().contentBinding.actionButton.setOnClickListener() {
            viewModel.refresh()
        }
    }

    private fun observeOffers() {
        viewModel.getOffersDashboardLiveData().observe(this) {
            when (it) {
                is ViewResult.Success -> {
                    // A success with no items is treated like an error, so the user gets the retry
                    // page instead of a content page.
                    if (it.data.hasAnyItems()) {
                        bindOffersDashboard(it.data)
                        // Content is revealed only after all sections are bound.
                        getBinding().skeletonLoader.showContent()
                    } else {
                        showErrorState()
                    }
                }

                is ViewResult.Error -> {
                    showErrorState()
                }

                ViewResult.Loading -> {
                    getBinding().skeletonLoader.showSkeleton()
                }
            }
        }
    }

    /**
     * Each OffersDashboardState pairs the same dashboard with a type that picks which list the
     * section shows. The binding slots are named by position and don't follow this order; for
     * example, categories go into itemFirst.
     */
    private fun bindOffersDashboard(offersDashboard: BusinessOffersDashboard) {
        populateSection(
            getBinding().itemThird,
            getString(OffersStrings.offers_dashboard_new_offers),
            OffersDashboardState(offersDashboard, OffersDashboardState.OffersType.NEW_OFFERS),
            listener = {
                BusinessOffersActivity.start(
                    this,
                    asNewOffers = true
                )
            }
        )

        populateSection(
            getBinding().itemFourth,
            getString(OffersStrings.offers_dashboard_popular_offers),
            OffersDashboardState(offersDashboard, OffersDashboardState.OffersType.POPULAR_OFFERS),
            listener = {
                BusinessOffersActivity.start(
                    this,
                    asPopular = true
                )
            }
        )

        // This section alone gets a background, padding and item spacing, and it has no header
        // button.
        populateSection(
            getBinding().itemFifth,
            getString(OffersStrings.offers_dashboard_types),
            OffersDashboardState(offersDashboard, OffersDashboardState.OffersType.TYPES),
            addBackground = true,
            spacingProvider = ItemSpacing.Factory.create(this)
        )

        // The trailing lambda binds to the last parameter, onShowAll, not listener, so this
        // section hides the main button and shows the secondary button that opens the unfiltered
        // list.
        populateSection(
            getBinding().itemFirst,
            getString(OffersStrings.offers_dashboard_categories),
            OffersDashboardState(offersDashboard, OffersDashboardState.OffersType.CATEGORIES)
        ) {
            BusinessOffersActivity.start(
                this
            )
        }

        populateSection(
            getBinding().itemSecond,
            getString(OffersStrings.offers_dashboard_closing_offers),
            OffersDashboardState(offersDashboard, OffersDashboardState.OffersType.CLOSING_OFFERS),
            listener = {
                BusinessOffersActivity.start(
                    this,
                    asEndingSoon = true
                )
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleared after super.onDestroy; LiveData drops observers tied to a destroyed owner, so no
        // result reaches getBinding after this.
        binding = null
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, BusinessOffersDashboardActivity::class.java)
            )
        }
    }

    /**
     * Fills one section only when its state yields a non-empty list; otherwise it just hides the
     * section root and leaves its children as they were. A visible section gets its margin,
     * padding, background, title, both buttons and a new adapter.
     */
    private fun populateSection(
        sectionBinding: DashboardSectionBinding,
        title: String,
        offerItems: OffersDashboardState,
        addBackground: Boolean = false,
        spacingProvider: ItemSpacing? = null,
        listener: (() -> Unit)? = null,
        onShowAll: (() -> Unit)? = null,
    ) {

        with(sectionBinding.root) {
            // The type argument Any is used only to test for emptiness.
            if (!offerItems.getItems<Any>().isNullOrEmpty()) {


                val paddingTop: Int
                val paddingTopWithTitle: Int
                val backgroundResId: Int

                // With a background, the top margin is the padding_v18 size and the bottom padding
                // is padding_v16. Without one, both are 0 and the background is transparent, so
                // values from an earlier bind are reset.
                if (addBackground) {
                    paddingTop = resources.getDimensionPixelSize(ChipDimens.padding_v18)
                    paddingTopWithTitle = resources.getDimensionPixelSize(ChipDimens.padding_v16)
                    backgroundResId = ChipColors.bg_offers_dashboard
                } else {
                    paddingTop = 0
                    paddingTopWithTitle = 0
                    backgroundResId = android.R.color.transparent
                }

                with(sectionBinding) {
                    (root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin = paddingTop
                        root.layoutParams = this
                    }
                    // Only the bottom padding changes here; the other three sides keep their
                    // current values.
                    root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, paddingTopWithTitle)

                    root.setBackgroundResource(backgroundResId)

                    emptyWidget.setTitle(title)

                    if (listener != null) {
                        button.setOnClickListener { listener.invoke() }
                        button.visibility = View.VISIBLE
                    } else {
                        button.visibility = View.GONE
                    }

                    // A new adapter is made on every bind, so a refresh replaces the adapter and
                    // its listener instead of updating them.
                    val offersTypesAdapter =
                        OffersDashboardAdapter().apply {
                            submitState(offerItems)
                            // A type or category tap opens the list filtered to that single value;
                            // an offer tap opens details by its id, using the section view's
                            // context.
                            this.listener = object : OffersDashboardAdapter.OffersActionListener {
                                override fun onOfferTypeClick(offerType: BusinessOfferType) {
                                    BusinessOffersActivity.start(
                                        root.context,
                                        dashboardTypes = listOf(offerType)
                                    )
                                }

                                override fun onCategoryClick(offerCategory: BusinessOfferCategory) {
                                    BusinessOffersActivity.start(
                                        root.context,
                                        categories = listOf(offerCategory)
                                    )
                                }

                                override fun onOfferClick(offer: BusinessOffer) {
                                    BusinessOfferDetailsActivity.start(root.context, offer.id)
                                }
                            }
                        }

                    recyclerView.apply {
                        adapter = offersTypesAdapter
                        // Only sections given a provider replace their decoration; the others keep
                        // whatever decorations they already have.
                        if (spacingProvider != null) {
                            replaceItemDecoration(SpacingItemDecoration(spacingProvider))
                        }
                    }

                    if (onShowAll != null) {
                        secondaryButton.setOnClickListener { onShowAll.invoke() }
                        secondaryButton.visibility = View.VISIBLE
                    } else {
                        secondaryButton.visibility = View.GONE
                    }

                }
                // Applies to the section root through the outer with.
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }

        }
    }

}

/*
 * Renders a screen of packages: a swipeable pager of package cards, period chips, a list of the
 * selected package's services and a fixed activation button. onCreate inflates the binding, wires
 * the toolbar and listeners, then subscribes to the view model's LiveData streams, which drive all
 * rendering. User actions (page swipes, chip taps, retry, activate) go back to the view model, and
 * its updates flow back through the observers. Page selection is debounced through a main-thread
 * handler, which is cleared in onDestroy. The binding exists only between onCreate and onDestroy.
 */
package ge.bog.packages.presentation.list

import analytics.AnalyticsHelper
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.common.LocaleManager
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.membership.PackageModel
import app.membership.PricePeriod
import app.packages2.PackageHeaderModel
import app.packages2.periodTabTitle
import app.tint.SliderMode
import app.ui.binding3.PagerScreenBinding
import app.ui.ext.setButtonEnabled
import chips.ChipType
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.chips.Chip
import ge.bog.packages.presentation.checkout.Input
import ge.bog.packages.presentation.checkout.PackageCheckoutActivity
import ge.bog.shared.RequestResult
import res.PackageDimens
import res.PackageStrings
import res.PackageStyles
import util.LinkOpener

/**
 * [PackagesViewModel] renderer
 */
class PackageListActivity : PackageListInjector() {
    /**
     * Must be assigned before observeViewModel first reads viewModel, because the lazy factory
     * lambda below dereferences it.
     */
    lateinit var factory: PackagesViewModel.PackagesViewModelFactory

    lateinit var localeManager: LocaleManager

    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Built lazily on first access. It reads the extras written by Launcher.start. A missing or
     * non-PricePeriod period extra becomes null through the safe cast, and the availability flag
     * defaults to false.
     */
    private val viewModel: PackagesViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.createViewModel(
                intent.getSerializableExtra("activePackagePeriod") as? PricePeriod,
                intent.getBooleanExtra("checkPackagesAvailability", false)
            )
        }
    )

    private val headerAdapter = PackageCardsAdapter()
    private val packagesAdapter = PackageDetailsItemDelegate()
    /**
     * Bound to the main looper, so the debounced selectPackage call runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var binding: PagerScreenBinding? = null

    /**
     * Throws NullPointerException if read before inflation in onCreate or after onDestroy clears
     * binding.
     */
    private val requireBinding: PagerScreenBinding get() = binding!!

    /**
     * Fed by the has-no-active-package stream, so the activation button shows only when that
     * stream emits true.
     */
    private fun updateActivateButtonVisibility(canActivate: Boolean) {
        requireBinding.fixedButton.isVisible = canActivate
    }

    /* ---- Rendering ---- */

    private fun renderState(state: RequestResult<List<PackageModel>>) {
        // An empty Success is treated as an error with a null exception. That shows the generic
        // message with retry. Result types other than these three leave the screen unchanged.
        if (state is RequestResult.Success) {
            if (state.data.isEmpty()) {
                showError(null)
            } else {
                requireBinding.skeletonLoader.showContent()
                requireBinding.leftPanel.isVisible = true
                showHeaderPager(state.data)
            }
        } else if (state is RequestResult.Error) {
            showError(state.error)
        } else if (state is RequestResult.Loading) {
            requireBinding.skeletonLoader.showSkeleton()
            requireBinding.leftPanel.isVisible = false
        }
    }

    /* ---- Header ---- */

    private fun setupToolbar() {
        // Links the toolbar's appearance to the scroll view's position. It also attaches the
        // services list adapter once for the activity's lifetime.
        ToolbarScrollBinder(requireBinding.toolbar, requireBinding.scrollView).attach()

        requireBinding.toolbar.setupContactMenu()
        requireBinding.toolbar.fillViews = listOf(requireBinding.overlay)
        requireBinding.toolbar.isNavigationEnabled = true
        requireBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        requireBinding.list.adapter = packagesAdapter
    }

    /**
     * A null link does nothing. If no activity can open the URL, the ActivityNotFoundException is
     * swallowed and the tap has no effect.
     */
    private fun openUrl(url: String?) {
        if (url == null) return
        try {
            LinkOpener.openUrl(this, url)
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    private fun setupListeners() {
        requireBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Cancels any pending selection first. For example, swiping through pages 1, 2 and
                // 3 within 250 ms results in only selectPackage(3) reaching the view model.
                handler.removeCallbacksAndMessages(null)

                // Debounce the selection while the user is still swiping
                handler.postDelayed({
                    viewModel.selectPackage(position)
                }, 250)
            }
        })

        requireBinding.contentSection.actionButton.setOnClickListener(::onRetryClick)
        packagesAdapter.setItemClickListener { openUrl(it.link) }
        // The button is always enabled. Whether it appears at all is controlled by
        // updateActivateButtonVisibility.
        requireBinding.fixedButton.setButtonEnabled(true)
        requireBinding.fixedButton.setOnClickListener(::onActivateClick)
    }

    /* ---- Interactions ---- */

    private fun onRetryClick(view: View?) {
        viewModel.reload()
    }

    private fun onActivateClick(view: View) {
        // Logs the selected package name as the label and the active package name, or null, as the
        // value. It then opens checkout with the selected package, period and active package.
        val currentPackage = viewModel.requireSelectedPackage().name
        val activePackage = viewModel.findActivePackage()?.name
        analyticsHelper.logUiEvent(
            event = "business_packages",
            action = "click_on_activation_button",
            label = currentPackage,
            actionValue = activePackage
        )
        PackageCheckoutActivity.start(
            context = this,
            input = Input(
                packageModel = viewModel.requireSelectedPackage(),
                selectedPeriod = viewModel.getSelectedPeriod(),
                activePackage = viewModel.findActivePackage()
            )
        )
    }

    /**
     * A PackagesNotAvailableException shows the unavailable text and hides retry. Any other
     * throwable, or null, shows the generic error with retry visible.
     */
    private fun showError(exception: Throwable?) {
        if (exception is PackagesNotAvailableException) {
            requireBinding.contentSection.description.text =
                getString(PackageStrings.packagesUnavailable)
            requireBinding.contentSection.actionButton.isVisible = false
        } else {
            requireBinding.contentSection.description.text =
                getString(PackageStrings.genericError)
            requireBinding.contentSection.actionButton.isVisible = true
        }

        requireBinding.skeletonLoader.showEmptyPage()
    }

    private fun showPackageItems(selectedPackage: PackageModel) {
        // A package with null services shows an empty list.
        packagesAdapter.items = selectedPackage.services.orEmpty()
    }

    private fun showHeaderPager(data: List<PackageModel>) {
        val pager = requireBinding.pager

        // Runs on every non-empty Success. Each time it re-applies the adapter and transformer and
        // attaches a new slider config.
        pager.adapter = headerAdapter
        // Keeps one page on each side of the current card laid out, so the page transformer has
        // neighbours to position.
        pager.offscreenPageLimit = 1
        pager.setPageTransformer(
            PackageCardsAdapter.CardPageTransformer(
                pager.resources.getDimensionPixelSize(PackageDimens.pagerMargin)
            )
        )

        // Non-infinite mode, so the indicator follows exactly data.size pages with no wrap-around.
        val sliderMode = SliderMode.createSliderMode(
            itemCount = data.size,
            indicatorStyleResId = PackageStyles.defaultSlider,
            convertToInfinite = false
        )

        val sliderConfig = sliderMode.attach(requireBinding.pager, requireBinding.container)
        headerAdapter.slider = sliderConfig
    }

    private fun observeViewModel() {
        // Subscriptions are tied to this activity's lifecycle, so updates stop after destroy.
        viewModel.getPackagesLiveData().observe(this, ::renderState)
        viewModel.getPeriodsLiveData().observe(this, ::renderChips)

        viewModel.getPackageListLiveData().observe(this, ::onHeaderItemsChanged)
        viewModel.getSelectedPackageLiveData().observe(this, ::onSelectedPackageChanged)
        viewModel.getHasNoActivePackageLiveData().observe(this, ::updateActivateButtonVisibility)
    }

    private fun renderChips(list: List<PricePeriod>) {
        val chipGroup = requireBinding.chips

        // Adds one choice chip per period. A chip starts activated only if its period equals the
        // view model's current selection.
        list.forEach {
            val chip = Chip(this)
            chip.chipTitle = it.periodTabTitle(this)
            chip.chipType = ChipType.CHOICE_CHIP
            chip.isActivated = it == viewModel.getSelectedPeriod()

            chipGroup.addChip(chip)
        }

        // The reported index is used directly as a position in this emission's list.
        chipGroup.setOnChipActivatedChangedListener { chip, index ->
            onChipSelected(list, chip, index)
        }
    }

    private fun onChipSelected(list: List<PricePeriod>, chip: Chip, index: Int) {
        viewModel.selectPeriod(list[index])
    }

    /* ---- Data ---- */

    /**
     * List of available packages
     */
    private fun onHeaderItemsChanged(packages: List<PackageHeaderModel>?) {
        if (packages == null) return
        headerAdapter.items = packages
        // After new cards arrive, it moves the pager to the view model's selected index. A null
        // index leaves the current page as it is.
        viewModel.getSelectedIndex()?.let {
            requireBinding.pager.currentItem = it
        }
    }

    /**
     * State when user has selected package to activate
     */
    private fun onSelectedPackageChanged(model: PackageModel?) {
        if (model == null) return

        showPackageItems(model)
    }

    /* ---- Lifecycle ---- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PagerScreenBinding.inflate(layoutInflater)
        setContentView(requireBinding.root)

        setupToolbar()
        setupListeners()

        observeViewModel()
    }

    override fun onDestroy() {
        // Drops any pending debounced selection so it cannot call the view model after the
        // activity is gone. The binding is released last.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        binding = null
    }

    /* ---- Init ---- */

    companion object Launcher {

        /**
         * The extra keys written here must match the ones the view model factory reads.
         */
        @JvmStatic
        fun start(
            context: Context,
            activePackagePeriod: PricePeriod? = null,
            checkPackagesAvailability: Boolean = false
        ) {
            Intent(context, PackageListActivity::class.java).apply {
                putExtra("activePackagePeriod", activePackagePeriod)
                putExtra("checkPackagesAvailability", checkPackagesAvailability)
                context.startActivity(this)
            }
        }
    }
}

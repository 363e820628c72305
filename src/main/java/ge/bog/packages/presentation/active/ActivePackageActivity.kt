/*
 * Shows the user's active package: it observes a ViewResult stream from ActivePackageViewModel and
 * switches the skeleton loader between skeleton, content and empty page. On success it fills the
 * header card and up to four lists. Item clicks either open a link or show a MitaNoFragment dialog
 * with the item's detail, and action links picked inside that dialog come back through the same
 * openLink path. The binding exists only from onCreate to onDestroy, so every getBinding call must
 * fall inside that window.
 */
package ge.bog.packages.presentation.active

import packages.ui.ActionCardDelegate
import packages.ui.ActiveMitaNoDelegate
import packages.ui.PackageListDelegate
import packages.ui.ProgressCardDelegate
import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.CoordinatorScreenBinding
import app.widgets.SpacingItemDecoration
import app.deeplink.ExternalEventRouter
import app.deeplink.NotificationEvent
import app.deeplink.PushCategory
import app.ui.ext.showDialogDismissingExisting
import text.format.AmountFormatConfig
import text.format.TextFormatter
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.designsystem.components.packagecard.PackageCardView
import ge.bog.designsystem.components.pagedescription.PageDescriptionView
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.packages.presentation.list.PackageListActivity
import ge.bog.shared.ViewResult
import app.tint.ImageSource
import javax.inject.Inject
import app.membership.ActivePackage
import app.membership.ActivePackageAdditionalBenefit
import app.membership.ActiveMitaNo
import app.membership.ActiveMitaNoDetail
import app.membership.ActivePackageCard
import app.membership.ActivePackageStartupBenefit
import app.mitano.MitaNoFragment
import app.packages2.PackageHeaderModel
import app.packages2.applyActivePriceLabel
import app.packages2.toPackageHeaderModel
import packages.R
import app.ui.theme.applyTheme
import toast.showToast
import app.common.ToolbarScrollBinder
import app.common.addDividers

class ActivePackageActivity : BaseActivePackageActivity() {

    /**
     * openLink offers each deep link to this router first and uses the system browser or another
     * app only when the router reports it did not handle the link.
     */
    @Inject
    lateinit var notificationDispatcher: ExternalEventRouter

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Set in onCreate and cleared in onDestroy so the view tree is not held after destruction;
     * getBinding throws via !! if called outside that window.
     */
    private var binding: CoordinatorScreenBinding? = null

    private val viewModelLazy: Lazy<ActivePackageViewModel> = viewModels()
    /**
     * Built on first use and passed to toPackageHeaderModel; the pattern asks for thousands
     * grouping and exactly two decimal places.
     */
    private val amountFormatterLazy: Lazy<TextFormatter> =
        lazy {
            val formatter = AmountFormatConfig()
            formatter.setPattern("###,##0.00")
            formatter
        }

    /**
     * A non-blank link wins over the detail dialog; with no link and no title or description, the
     * click does nothing.
     */
    private fun handleStartupBenefit(startupBenefit: ActivePackageStartupBenefit) {
        if (!startupBenefit.link.isNullOrBlank()) {
            openLink(startupBenefit.link!!)
        } else if (startupBenefit.hasTitleOrDescription()) {
            showBenefitDetail(startupBenefit.benefits)
        }
    }

    private fun handleAdditionalBenefit(additionalBenefit: ActivePackageAdditionalBenefit) {
        showBenefitDetail(additionalBenefit.detail)
    }

    private fun handleMitaNo(mitaNo: ActiveMitaNo) {
        showBenefitDetail(mitaNo.detail)
    }

    private fun handleActivePackageCard(activePackageCard: ActivePackageCard) {
        showBenefitDetail(activePackageCard.detail)
    }

    /**
     * Only the two order-card categories map to an analytics action; any other category returns
     * before logging, so ordinary links are not tracked.
     */
    private fun trackOrderAction(event: NotificationEvent.DeepLink) {
        val analyticsOrderAction: String = when (event.category) {
            PushCategory.ORDER_DIGITAL_CARD -> "click_on_order_digital_card_in_active_package_action_sheet"
            PushCategory.ORDER_PLASTIC_CARD -> "click_on_order_plastic_card_in_active_package_action_sheet"
            else -> return
        }
        analyticsHelper.logUiEvent(
            event = "business_packages",
            action = analyticsOrderAction
        )
    }

    /**
     * Analytics is logged before dispatch, so a click is counted even if opening the link then
     * fails.
     */
    private fun openLink(link: String) {
        try {
            val uri: Uri = Uri.parse(link)
            trackOrderAction(
                NotificationEvent.DeepLink(
                    uri
                )
            )

            // Try internal dispatch first
            if (!notificationDispatcher.dispatchEvent(
                    this,
                    emptySet(), NotificationEvent.DeepLink(
                        uri
                    )
                )
            ) {
                // Used only when the router returns false; NEW_TASK lets the external handler open
                // in its own task.
                startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        } catch (ignored: java.lang.Exception) {
            // Any exception from parsing, dispatching or starting the activity, for example when
            // no app can handle the URI, ends here as a generic error toast instead of a crash.
            showToast(
                getString(
                    R.string.common_unknown_error_occurred
                )
            )
        }
    }

    /**
     * A null detail is silently ignored, so items without detail data are not clickable in effect.
     */
    private fun showBenefitDetail(detail: ActiveMitaNoDetail?) {
        if (detail != null) {
            val dialog: MitaNoFragment = MitaNoFragment.Factory.newInstance(detail)
            dialog.showDialogDismissingExisting(supportFragmentManager)
        }
    }

    /**
     * The binding must be inflated before the setup calls, because setupToolbar, setupListeners
     * and observeViewModel all go through getBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = CoordinatorScreenBinding.inflate(layoutInflater)
        setContentView((getBinding().getRoot()))
        setupToolbar()
        setupListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.binding = null
    }

    private fun getBinding(): CoordinatorScreenBinding {
        return binding!!
    }

    private fun getAmountFormatter(): TextFormatter {
        return amountFormatterLazy.value
    }

    private fun setupListeners() {
        getBinding().contentSection.actionButton.setOnClickListener { view: View -> this.onRetryClick(view) }

        // Registered against supportFragmentManager with this activity as owner; links chosen in
        // any MitaNoFragment go through openLink just like direct list clicks.
        MitaNoFragment.Factory.setResultListener(
            supportFragmentManager, this,
            object : MitaNoFragment.BenefitDetailListener {
                override fun onActionLinkSelected(actionLink: String) = onLinkSelected(actionLink)
            }
        )

        getBinding().actionButton.setOnClickListener { view: View -> this.onPackageListClick(view) }
    }

    private fun onRetryClick(view: View) {
        getViewModel().retry()
    }

    private fun onLinkSelected(link: String) {
        openLink(link)
    }

    private fun onPackageListClick(view: View) {
        // Null when no Success has arrived yet, in which case the list screen is started with a
        // null period.
        val activePackage: ActivePackage? = getViewModel().getActivePackage()
        PackageListActivity.Launcher.start(this, activePackage?.period)
    }

    private fun getViewModel(): ActivePackageViewModel {
        return viewModelLazy.value
    }

    private fun observeViewModel() {
        getViewModel().getActivePackageLiveData().observe(this) { state: ViewResult<ActivePackage>? ->
            this.handleState(
                state
            )
        }
    }

    /**
     * Only the three known ViewResult kinds change the screen; a null state leaves it as it is.
     */
    private fun handleState(state: ViewResult<ActivePackage>?) {
        if (state is ViewResult.Success) {
            getBinding().skeletonLoader.showContent()
            bindActivePackage(state.data)
        } else if (state is ViewResult.Error) {
            getBinding().skeletonLoader.showEmptyPage()
        } else if (state is ViewResult.Loading) {
            getBinding().skeletonLoader.showSkeleton()
        }
    }

    private fun setupToolbar() {
        val toolbar: ToolbarView = getBinding().toolbar
        ContactMenuSetup.setupContactMenu(toolbar)
        toolbar.setNavigationEnabled(true)
        toolbar.setNavigationOnClickListener { view: View -> this.onBackClick(view) }

        ToolbarScrollBinder(
            toolbar, getBinding().scrollView
        ).attach()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Each section below follows one rule: a null or empty list hides its view and gets no
     * adapter; otherwise the view is shown with an adapter whose clicks open a detail or a link.
     */
    private fun bindActivePackage(activePackage: ActivePackage) {
        // Card
        val packageCard: PackageCardView = getBinding().packageCard
        val headerModel: PackageHeaderModel =
            activePackage.toPackageHeaderModel(getAmountFormatter())
        packageCard.setBackgroundColor(headerModel.backgroundColor)
        packageCard.applyTheme(headerModel.backgroundTheme)
        packageCard.setHeaderData(
            headerModel.headerData.applyActivePriceLabel(
                packageCard.getContext()
            )
        )

        // Progress cards
        val detailsList: RecyclerView = getBinding().detailsList
        // With cards null or empty, no adapter or decoration is attached and the list is hidden by
        // the visibility line after the block.
        val hasDetails = activePackage.cards != null && !activePackage.cards!!.isEmpty()
        if (hasDetails) {
            val adapter = ProgressCardDelegate()
            adapter.submitList(activePackage.cards)
            detailsList.addItemDecoration(
                SpacingItemDecoration(
                    detailsList.resources.getDimensionPixelSize(R.dimen.horizontal_spacing),
                    detailsList.resources.getDimensionPixelSize(R.dimen.vertical_spacing)
                )
            )
            // Progress cards always open their detail dialog and never a link.
            adapter.setOnItemClickListener { clickedActivePackageCard: ActivePackageCard ->
                this.handleActivePackageCard(
                    clickedActivePackageCard
                )
            }
            detailsList.setAdapter(adapter)
        }
        detailsList.setVisibility(if (hasDetails) View.VISIBLE else View.GONE)

        // Page description
        val pageDescription: PageDescriptionView = getBinding().pageDescription
        // The icon is set only when present, but the title and text are set even when null.
        activePackage.startupBenefit.icon?.let {
            pageDescription.setImage(ImageSource.UrlImage(it))
        }
        pageDescription.setTitle(activePackage.startupBenefit.title)
        pageDescription.setText(activePackage.startupBenefit.description)

        // Startup benefits
        val startupBenefitsLayout: View = getBinding().footerList
        // Startup benefits are the only items whose clicks may open a link, through
        // handleStartupBenefit.
        val hasStartupBenefits = activePackage.startupBenefit.benefits != null && !activePackage.startupBenefit.benefits!!.isEmpty()
        if (hasStartupBenefits) {
            val footerList: RecyclerView = getBinding().footerList
            footerList.addDividers()
            val adapter = PackageListDelegate()
            adapter.submitList(activePackage.startupBenefit.benefits)
            adapter.setOnItemClickListener { startupBenefit: ActivePackageStartupBenefit ->
                this.handleStartupBenefit(
                    startupBenefit
                )
            }
            footerList.setAdapter(adapter)
        }
        startupBenefitsLayout.setVisibility(if (hasStartupBenefits) View.VISIBLE else View.GONE)

        // Additional benefits
        val additionalBenefitsLayout: View = getBinding().itemsList
        val hasAdditionalBenefits = activePackage.additionalBenefits != null && !activePackage.additionalBenefits!!.isEmpty()
        if (hasAdditionalBenefits) {
            val itemsList: RecyclerView = getBinding().itemsList
            val adapter: ActionCardDelegate =
                ActionCardDelegate()
            adapter.submitList(activePackage.additionalBenefits)
            // The same pixel value is used for both horizontal and vertical spacing here, unlike
            // the progress-card list.
            val verticalSpacing =
                itemsList.getResources().getDimensionPixelSize(R.dimen.vertical_spacing)
            itemsList.addItemDecoration((SpacingItemDecoration(verticalSpacing, verticalSpacing)))
            adapter.setOnItemClickListener { additionalBenefit: ActivePackageAdditionalBenefit ->
                this.handleAdditionalBenefit(
                    additionalBenefit
                )
            }
            itemsList.setAdapter(adapter)
        }
        additionalBenefitsLayout.setVisibility(if (hasAdditionalBenefits) View.VISIBLE else View.GONE)

        // Package benefits
        val packageBenefitsLayout: View = getBinding().recentList
        // Package benefits get no item decoration, unlike the other lists.
        val hasBenefits = activePackage.benefits != null && !activePackage.benefits!!.isEmpty()
        if (hasBenefits) {
            val recentList: RecyclerView = getBinding().recentList
            val adapter = ActiveMitaNoDelegate()
            adapter.submitList(activePackage.benefits)
            adapter.setOnItemClickListener { benefit: ActiveMitaNo ->
                this.handleMitaNo(
                    benefit
                )
            }
            recentList.setAdapter(adapter)
        }
        packageBenefitsLayout.setVisibility(if (hasBenefits) View.VISIBLE else View.GONE)
    }


    /**
     * Starts the screen with no extras; everything shown comes from the view model's own load.
     */
    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val activityIntent = Intent(context, ActivePackageActivity::class.java)
            context.startActivity(activityIntent)
        }
    }
}

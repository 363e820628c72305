/*
 * Shows a loan landing screen that groups loan applications into new, pending and approved lists,
 * with an offers section, a financial-limit banner and a card for starting a new application.
 * onCreate inflates the binding, wires the toolbar, card and list adapters, sets up
 * pull-to-refresh and then subscribes to the view model's streams, which toggle section visibility
 * and fill the adapters. Item clicks lead to detail, activation, signing or offer screens, and any
 * return from signing triggers a refresh. The binding exists only from onCreate until onDestroy,
 * so every view access must fall in that window.
 */
package ge.bog.loans.presentation.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import analytics.AnalyticsHelper
import app.model.application.ApplicationType
import ui.badge.ThumbnailType
import app.common.addDividers
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory
import app.ui.binding6.MainScreenBinding
import documents.sign.DocumentCategory
import app.ui.ext.showDialogIfAbsent
import app.ui.ext.showErrorDialog
import ge.bog.contact.presentation.ContactMenuSetup
import ge.bog.loans.presentation.digital.activation.GarreZoActivationActivity
import ge.bog.loans.presentation.digital.details.GarreZoDetailsActivity
import ge.bog.loans.presentation.financiallimit.LoanBannerRenderer
import ge.bog.loans.presentation.financiallimit.landing.FinancialLimitLandingActivity
import ge.bog.loans.presentation.loanofferdetails.LoanOfferDetailsActivity
import ge.bog.shared.ViewResult
import ge.bog.shared.RequestResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.shared.succeeded
import ge.bog.shared.failed
import app.tint.ImageSource
import javax.inject.Inject
import ui.loan.LoanStatusAdapter
import ui.loan.isInProgress
import app.hilt.loans.LoanOffersAdapter
import app.loanstatus.DocumentStatusFragment
import navigation.events.NavigationRouter
import app.offer.OfferInput
import app.resources.ids.Dimens
import resources.Strings
import signing.details.SigningDetailsArguments
import signing.details.SigningDetailsContract

/**
 * Receives its dependencies through field injection, so the injected fields are only usable once
 * injection has run before the view model is first read.
 */
class LoanLandingActivity :
    LoanLandingActivityInjector() {
    @Inject
    lateinit var factory: LoansLandingViewModel.Factory

    @Inject
    lateinit var navigationController: NavigationRouter

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Holds the binding, which is nulled in onDestroy; the non-null accessor below throws if it is
     * read outside that lifetime.
     */
    private var _binding: MainScreenBinding? = null
    private val binding: MainScreenBinding get() = _binding!!
    /**
     * Built lazily on first access, which is in observeViewModel. The extra is read back as a
     * Serializable and cast with as?, so a missing or non-Boolean value reaches the factory as
     * null.
     */
    private val viewModel: LoansLandingViewModel by viewModels(
        factoryProducer = viewModelFactory {
            factory.create(
                intent?.getSerializableExtra(HAS_LOAN_LEAD_PERMISSION) as? Boolean
            )
        },
    )
    /**
     * Registered as a property initializer so it exists before the activity starts. Any result,
     * whatever its content, reloads the screen data.
     */
    private val activityLauncher = registerForActivityResult(SigningDetailsContract()) {
        viewModel.refresh()
    }
    /**
     * Items in this list carry a new badge; a click logs the application type and opens the
     * details screen for that type.
     */
    private val newLoansAdapter = LoanStatusAdapter(showNewBadge = true).apply {
        onItemClickListener = { application ->
            trackNewLoanClick(application.type)
            GarreZoDetailsActivity.start(this@LoanLandingActivity, application.type)
        }
    }
    private val pendingLoansAdapter = LoanStatusAdapter().apply {
        // Items without an appKey ignore the click. In-progress applications open a status dialog,
        // and all others open signing details through the launcher above, so returning from
        // signing refreshes the data.
        onItemClickListener = onItemClick@{ application ->
            val appKey = application.appKey?.toLong() ?: return@onItemClick
            if (application.isInProgress) {
                val fragment = DocumentStatusFragment.newInstance(
                    application.status,
                    appKey,
                    application.statusDescription.orEmpty()
                )
                fragment.showDialogIfAbsent(supportFragmentManager)
            } else {
                activityLauncher.launch(
                    SigningDetailsArguments.SigningDetailDocsArguments(
                        docKey = appKey,
                        nomination = getString(Strings.loans),
                        documentsType = DocumentCategory.APPLICATIONS
                    )
                )
            }
        }
    }
    /**
     * Opens activation with the item's offer number and response id after logging the click.
     */
    private val approvedLoansAdapter = LoanStatusAdapter().apply {
        onItemClickListener = { application ->
            trackApprovedLoanClick(application.type)
            GarreZoActivationActivity.start(
                context = this@LoanLandingActivity,
                input = OfferInput(offerNo = application.offerNo, responseId = application.responseId)
            )
        }
    }
    /**
     * Created on first use, which happens in setupViews when it is set on the offers list.
     */
    private val offerAdapter by lazy {
        LoanOffersAdapter { offerId ->
            LoanOfferDetailsActivity.start(this@LoanLandingActivity, offerId)
        }
    }

    private fun setupViews() {
        binding.toolbar.also {
            ContactMenuSetup.setupContactMenu(toolbar = it)
            it.setNavigationOnClickListener {
                onBackPressed()
            }
            // Attached once per onCreate, pairing the toolbar with the scroll view.
            ToolbarScrollBinder(
                toolbarView = it,
                target = binding.scrollView
            ).attach()
        }
        // The copy keeps the card's other data and changes only thumbnail size and footer icon.
        binding.actionCard.also { card ->
            card.data = card.data.copy(
                thumbnailSize = ThumbnailType.THUMBNAIL_4_3_BIG,
                showFooterIcon = true
            )
            card.setOnClickListener {
                // Starts the register-loan flow and logs it under the same event as list clicks,
                // labelled with that type's name.
                navigationController.launch(this, LauncherType.NEW_APPLICATIONS_REGISTER_LOAN)
                trackNewLoanClick(ApplicationType.REGISTER_LOAN.typeName)
            }
        }
        binding.listPrimary.also { it ->
            it.adapter = newLoansAdapter
            it.addDividers(Dimens.list_divider)
        }
        binding.listSecondary.also {
            it.adapter = pendingLoansAdapter
            it.addDividers(Dimens.list_divider)
        }
        binding.recyclerView.also {
            it.adapter = approvedLoansAdapter
            // Only the approved list shows a divider after its last item.
            it.addDividers(Dimens.list_divider, showLastDivider = true)
        }
        binding.includedStatus.recyclerView.adapter = offerAdapter
    }

    /**
     * The label is the loan type and may be null.
     */
    private fun trackNewLoanClick(loanType: String?) {
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_application",
            action = "click_on_new_loan_product_on_landing_page",
            label = loanType
        )
    }

    private fun trackApprovedLoanClick(loanType: String?) {
        analyticsHelper.logUiEvent(
            event = "business_digital_loan_activation",
            action = "click_on_approved_loan_on_landing_page",
            label = loanType
        )
    }

    private fun setupRefresh() {
        binding.refreshLayout.also { refreshLayout ->
            refreshLayout.setOnRefreshListener {
                viewModel.refresh()
                // Clears the spinner on the next frame instead of waiting for the reload; progress
                // is then shown by the skeleton loaders.
                refreshLayout.post { refreshLayout.isRefreshing = false }
            }
        }
    }

    private fun updateSkeleton() {
        // When the view model reports no data, the main skeleton loader is switched to its content
        // state.
        if (!viewModel.hasAnyData) {
            binding.skeletonLoader.showContent()
        }
    }

    /**
     * Replaces the header text and image with the empty-page variant, hides the header button and
     * shows the main loader's empty page.
     */
    private fun showEmptyState() {
        binding.includedHeader.also { it ->
            it.description.also { infoView ->
                infoView.text = getString(Strings.loan_landing_empty_text)
                infoView.setImage(ImageSource.ColorResSource(Dimens.empty_page_image))
            }
            it.actionButton.visibility = View.GONE
        }
        binding.skeletonLoader.also { skeletonLoader ->
            skeletonLoader.visibility = View.VISIBLE
            skeletonLoader.showEmptyPage()
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The emitted flag only chooses between the empty state and updateSkeleton; the three
            // section visibilities are read from the view model's current properties at each
            // emission.
            visibility.observe(this@LoanLandingActivity) { hasDraftApplicationData ->
                binding.loanLandingActiveTitle.visibility =
                    if (isContentVisible) View.VISIBLE else View.GONE
                binding.loanLandingNewTitle.visibility =
                    if (isOffersVisible) View.VISIBLE else View.GONE
                binding.actionCard.visibility =
                    if (hasLeadPermission) View.VISIBLE else View.GONE

                if (!hasDraftApplicationData) {
                    showEmptyState()
                } else {
                    updateSkeleton()
                }
            }

            getLoanInfo().observe(this@LoanLandingActivity) {
                when (it) {
                    is RequestResult.Success -> {
                        // A new renderer is made over the same banner layout for every emission;
                        // on success it binds the data and opens the financial-limit landing with
                        // the clicked item.
                        LoanBannerRenderer
                            .createActionCardRenderer(binding.layoutSelveViaBanner)
                            .bind(it.data) { loanInfo ->
                                FinancialLimitLandingActivity.LAUNCHER.start(this@LoanLandingActivity, loanInfo)
                            }
                    }
                    is RequestResult.Error -> {
                        LoanBannerRenderer
                            .createActionCardRenderer(binding.layoutSelveViaBanner)
                            .hideSkeleton()
                    }
                    is RequestResult.Loading -> {
                        LoanBannerRenderer
                            .createActionCardRenderer(binding.layoutSelveViaBanner)
                            .showSkeleton()
                    }
                }
            }

            getLoanOffers().observe(this@LoanLandingActivity) {
                binding.includedStatus.skeletonLoader.also { skeletonCard ->
                    skeletonCard.visibility = if (!it.failed) View.VISIBLE else View.GONE
                    when (it) {
                        is ViewResult.Success -> {
                            skeletonCard.showContent()
                            offerAdapter.submitOffers(it.data)
                        }
                        ViewResult.Loading -> skeletonCard.showSkeleton()
                        is ViewResult.Error -> Unit
                    }
                }
            }

            renleRioData.observe(this@LoanLandingActivity) {
                // Set from success first, then overridden per list below. For example, success
                // with 0 approved, 2 pending and 1 new leaves the approved list hidden, the
                // pending title shown and the main loader visible.
                binding.recyclerView.visibility = if (it.succeeded) View.VISIBLE else View.GONE
                when (it) {
                    is ViewResult.Success -> {
                        approvedLoansAdapter.submitList(it.data.approvedLoans)
                        binding.recyclerView.visibility =
                            if (it.data.approvedLoans.isEmpty()) View.GONE else View.VISIBLE
                        binding.loanLandingPendingTitle.visibility =
                            if (it.data.pendingLoans.isEmpty()) View.GONE else View.VISIBLE
                        pendingLoansAdapter.submitList(it.data.pendingLoans)
                        binding.skeletonLoader.visibility =
                            if (it.data.newLoans.isEmpty()) View.GONE else View.VISIBLE
                        newLoansAdapter.submitList(it.data.newLoans)
                        updateSkeleton()
                    }
                    is ViewResult.Error -> {
                        // On error the main loader stays visible only while the offers title is
                        // hidden, and an error dialog is shown.
                        binding.skeletonLoader.visibility =
                            if (!isOffersVisible) View.VISIBLE else View.GONE
                        showErrorDialog(it)
                    }
                    is ViewResult.Loading -> {
                        // Loading clears both lists and hides their views so stale items do not
                        // show behind the skeleton.
                        approvedLoansAdapter.submitList(emptyList())
                        binding.recyclerView.visibility = View.GONE
                        pendingLoansAdapter.submitList(emptyList())
                        binding.loanLandingPendingTitle.visibility = View.GONE
                        binding.skeletonLoader.showSkeleton()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before the setup calls, and observing comes last so that
        // callbacks find the views and adapters already wired.
        _binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupRefresh()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy; any later read of binding throws.
        _binding = null
    }

    companion object {
        private const val HAS_LOAN_LEAD_PERMISSION = "has_loan_lead_permission"

        @JvmStatic
        fun start(context: Context, hasLoanLeadPermission: Boolean?) {
            context.startActivity(
                Intent(context, LoanLandingActivity::class.java).apply {
                    putExtra(HAS_LOAN_LEAD_PERMISSION, hasLoanLeadPermission)
                }
            )
        }
    }
}

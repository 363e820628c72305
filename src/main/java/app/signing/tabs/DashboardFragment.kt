/*
 * Builds the home dashboard by inflating AccountsScreenBinding, wiring adapters and click
 * handlers, and observing DashboardViewModel LiveData streams. These streams cover accounts,
 * signing permissions, operations, the merchant chart, push provisioning, wallet info, quick
 * links, banners and the wallet card. Each stream switches its own section between skeleton,
 * content, empty, error or hidden states. User actions go back as viewModel calls, navigation
 * events, started activities or child dialogs, and links are offered to ExternalEventRouter before
 * being opened directly. The binding exists only between onCreateView and onDestroyView, every
 * observer is tied to viewLifecycleOwner, and binding.container is shown while operations load and
 * hidden by several successful or failed results.
 */
package app.signing.tabs

import account.model.Account
import account.model.AccountTotal
import account.model.AccountsWithTotals
import account.model.CardType
import account.model.availableAmountByCcy
import accounts.overview.AccountCardBackgroundResolver
import analytics.AnalyticsHelper
import analytics.AnalyticsType
import analytics.currentmonth.chart.toChartItems
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.account.AccountAccordionData
import app.banners.BannerAdapter
import app.banners.CardAdapter
import app.alvibex.ChooseCardFragment
import app.common.BidirectionalMap
import app.common.ItemSpacing
import app.common.SpacingItemDecoration
import app.common.ToolbarScrollBinder
import app.deeplink.ExternalEventRouter
import app.deeplink.NotificationEvent
import app.zalbetia.ZalbetiaHelper
import app.pager.PagerPageTransformer
import app.evlerix.setupNavigation
import app.quicklinks2.QuickLinksAdapter
import app.signing.canView
import app.statement.list.OperationsData
import app.statement.list.TransactionListAdapter
import app.tint.SliderMode
import app.ui.binding5.ButtonTextBinding
import app.ui.ext.showErrorDialog
import app.ui.ext.hasSingleItem
import app.ui.ext.showDialogDismissingExisting
import app.wallet.provisioning.GooglePayDialog
import app.wallet.provisioning.GooglePayGateway
import banners.ProductBanner
import app.cards.PaymentSystem
import chart.canView
import documents.sign.DocumentsTab
import ge.bog.contact.presentation.SearchAndContactMenuSetup
import ge.bog.dashboard.presentation.DashboardViewModel
import ge.bog.dashboard.presentation.quicklinks.edit.QuickLinksEditFragment
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.designsystem.components.productcards.AccountCardView
import ge.bog.designsystem.components.productcards.basecard.BaseCard
import ge.bog.googlepay.presentation.GooglePayException
import ge.bog.merchants.presentation.MerchantsActivity
import ge.bog.products.presentation.accounts.details.AccountDetailsActivity
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.signing.presentation.SigningActivity
import ge.bog.statement.presentation.details.OperationDetailsActivity
import java.math.BigDecimal
import java.util.Collections
import logging.Logger
import money.Money
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter
import profiling.ProfilingScreen
import provisioning.CardData
import provisioning.ProvisioningResult
import provisioning.PushProvisioningRequest
import resources.Dimens
import resources.Drawables
import theme.QuickLinkStyle
import resources.TabTitleRes
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import tint.hide
import tint.show
import toast.showToast
import ui.binding3.AccountsScreenBinding
import util.LinkOpener

/**
 * ScaListenerManager is delegated to a new ScaListenerRegistry for each fragment instance, so the
 * ScaOperationObserver builder below receives this fragment as that manager.
 */
class DashboardFragment : BaseFragment(), ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    /**
     * The lateinit collaborators must already be assigned here. onCreate reads zalbetiaHelper, and
     * onViewCreated reads the others, so a missing assignment throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        zalbetiaHelper.trackFragment(this)
    }

    /**
     * The backing binding is non-null only while the view exists. It is set in onCreateView and
     * cleared in onDestroyView.
     */
    private var _binding: AccountsScreenBinding? = null
    /**
     * The non-null view of _binding throws NullPointerException if read before onCreateView or
     * after onDestroyView, for example from a callback that runs late.
     */
    private val binding get() = _binding!!

    /**
     * This must be set before onViewCreated, which uses it for the toolbar search menu and to
     * observe RetryEvent.
     */
    lateinit var navigationController: NavigationRouter

    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var zalbetiaHelper: ZalbetiaHelper

    /**
     * Wallet operations use this client: push provisioning of a card and wallet creation when
     * wallet info fails with error code 15002.
     */
    lateinit var googlePayClient: GooglePayGateway

    /**
     * openLink and handleDeepLink offer every link to this router first. A link is opened directly
     * only when dispatchEvent returns false.
     */
    lateinit var notificationDispatcher: ExternalEventRouter

    /**
     * The view model is scoped to this fragment. It outlives view recreation, so its LiveData
     * re-emit into each new view's observers.
     */
    private val viewModel: DashboardViewModel by viewModels()

    /**
     * The adapter is created lazily on first use in onViewCreated and kept for the fragment's
     * lifetime, so the same instance is reattached to each recreated list. A click logs two events
     * and opens SigningActivity on the tapped tab. The when expression covers each DocumentsTab
     * value with no else branch, so adding a tab requires a new action value here or the code will
     * not compile.
     */
    private val signingDocumentsAdapter: SigningPermissionsAdapter by lazy {
        SigningPermissionsAdapter().apply {
            setListener {
                analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "click_sign_document")
                analyticsHelper.logUiEvent(
                    event = "home",
                    label = "click_sign_document",
                    actionValue = when (it) {
                        DocumentsTab.TRANSFER -> "transfer"
                        DocumentsTab.PAYMENT -> "payment"
                        DocumentsTab.BULK_TRANSFERS -> "package_transfer"
                        DocumentsTab.APPLICATION -> "application"
                    },
                )
                SigningActivity.start(requireContext(), it)
            }
        }
    }

    /**
     * The adapter is built lazily with requireContext(), so its first access must happen while the
     * fragment is attached. onViewCreated guarantees this. The instance survives view recreation.
     */
    private val transactionsAdapter: TransactionListAdapter by lazy {
        TransactionListAdapter(requireContext()).apply {
            setOnItemClickListener {
                // Only TransactionItem entries open the details screen. Clicks on any other
                // ListItem kind are ignored and log nothing.
                if (it is TransactionListAdapter.ListItem.TransactionItem) {
                    analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "click_transaction_details")
                    analyticsHelper.logUiEvent(event = "home", label = "click_transaction_details")
                    OperationDetailsActivity.launch(
                        requireContext(),
                        it.transaction.toTransactionItem()
                    )
                }
            }
        }
    }

    /**
     * Quick link taps go through handleDeepLink. The plus tile logs an event and opens
     * QuickLinksEditFragment, replacing any copy of that dialog already shown.
     */
    private val quickLinksAdapter: QuickLinksAdapter by lazy {
        QuickLinksAdapter().apply {
            onLinkClick = { deepLink -> handleDeepLink(deepLink) }
            onAddClick = {
                analyticsHelper.logUiEvent(
                    event = "quick_links",
                    label = "click_on_plus_button_in_quick_links_section",
                )
                QuickLinksEditFragment.createFragment().showDialogDismissingExisting(
                    childFragmentManager
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        _binding = AccountsScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references after the view is destroyed. Any later read of binding
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val toolbar = this.toolbar
            // The search and contact menu items are installed on the toolbar, and the navigation
            // icon posts a CancelEvent through the view model.
            SearchAndContactMenuSetup.setupSearchAndContact(toolbar, navigationController)
            toolbar.setupNavigation {
                viewModel.postEvent(NavigationEvent.CancelEvent)
            }
            // The toolbar is linked to scrollView's scroll position.
            ToolbarScrollBinder(toolbar, scrollView).attach()

            // Pull-to-refresh reloads through the view model. The spinner is turned off on the
            // next posted frame whatever the load state, so progress is shown by the section
            // skeletons rather than the spinner.
            refreshLayout.setOnRefreshListener {
                viewModel.refresh()
                refreshLayout.post { refreshLayout.isRefreshing = false }
            }

            // The all-documents header opens SigningActivity with no tab argument, unlike item
            // clicks, which pass the tapped DocumentsTab.
            ButtonTextBinding.bind(signingDocumentsLayout.allSigningHeader)
                .apply {
                    this.text.setText(TabTitleRes.signingAll)
                    this.button.setOnClickListener {
                        analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "click_all_sign_document")
                        analyticsHelper.logUiEvent(event = "home", label = "click_all_sign_document")
                        SigningActivity.start(requireContext())
                    }
                }

            signingDocumentsLayout.signingDocumentsList.apply {
                // requireNotNull throws IllegalArgumentException if the divider drawable cannot be
                // resolved, which stops view setup.
                val divider = requireNotNull(ContextCompat.getDrawable(context, Drawables.divider))
                addItemDecoration(LinearDividerItemDecoration(divider, true, false))
                adapter = signingDocumentsAdapter
            }

            ButtonTextBinding.bind(transactionsLayout.transactionsHeader)
                .apply {
                    this.text.setText(TabTitleRes.transactionsTitle)

                    // One listener serves both the header button and the see-all button. It logs
                    // two events and posts NavigationEvent.RefreshEvent rather than calling
                    // refresh().
                    val onClickListener = View.OnClickListener {
                        analyticsHelper.logUiEvent(AnalyticsType.FACEBOOK, "click_all_transactions")
                        analyticsHelper.logUiEvent(event = "home", label = "click_all_transactions")
                        viewModel.postEvent(NavigationEvent.RefreshEvent)
                    }
                    this.button.setOnClickListener(onClickListener)
                    transactionsLayout.seeAllButton.setOnClickListener(onClickListener)
                }

            transactionsLayout.transactionsList.adapter = transactionsAdapter

            // The accordion expands into listContainer and has a hide toggle. Its initial
            // showAmount comes from isGooglePayDismissed(), and toggling the hide button is
            // handled by setBalanceHidden.
            accordion.apply {
                transitionView = listContainer
                setExpandable(true)
                isHideButtonVisible = true
                showAmount = viewModel.isGooglePayDismissed()
                setOnHideButtonCheckChangeListener { _, isChecked ->
                    setBalanceHidden(isChecked)
                }
            }

            // The quick links list gets item spacing computed from the hosting activity.
            contentSection.list.adapter = quickLinksAdapter
            contentSection.list.addItemDecoration(
                SpacingItemDecoration(ItemSpacing.create(requireActivity()))
            )

            // The quick links empty state offers a retry that calls refresh(), and its description
            // has no title.
            contentSection.emptyState.actionButton.setOnClickListener { viewModel.refresh() }
            contentSection.emptyState.description.setTitle(null)
        }

        // The accordion is collapsed on every header emission before the result is handled, so a
        // reload never leaves stale totals expanded. On success, the first element of the data
        // pair is passed to showAccounts.
        viewModel.getHeaderLiveData().observe(viewLifecycleOwner) {
            binding.accordion.isExpanded = false

            when (it) {
                is RequestResult.Success -> {
                    showAccounts(it.data.first)
                    binding.container.isVisible = false
                    binding.loader.showContent()
                }

                is RequestResult.Error -> {
                    // A failed header load replaces the page with the full empty state, and that
                    // state has its own retry button.
                    showEmptyState()
                }

                is RequestResult.Loading -> {
                    binding.loader.showSkeleton()
                }
            }
        }

        // The error view is hidden at the start of every emission, so only the Error branch leaves
        // it showing. On success the section is shown only if canView() allows it. Error and
        // Loading clear the items but force the section visible.
        viewModel.getSigningPermissionsLiveData().observe(viewLifecycleOwner) { permissions ->
            binding.signingDocumentsLayout.errorState.hide()
            when (permissions) {
                is RequestResult.Success -> {
                    binding.container.isVisible = false

                    signingDocumentsAdapter.setItem(permissions.data)
                    binding.signingDocumentsLayout.root.isVisible =
                        permissions.data.canView()
                    binding.signingDocumentsLayout.skeletonLoader.showContent()
                }

                is RequestResult.Error -> {
                    // Passing null empties the adapter, so rows from an earlier success are not
                    // left behind the error view.
                    signingDocumentsAdapter.setItem(null)
                    binding.signingDocumentsLayout.root.isVisible = true
                    binding.signingDocumentsLayout.errorState.show()
                }

                is RequestResult.Loading -> {
                    signingDocumentsAdapter.setItem(null)
                    binding.signingDocumentsLayout.root.isVisible = true
                    binding.signingDocumentsLayout.skeletonLoader.showSkeleton()
                }
            }
        }

        // The transactions retry button reloads everything through refresh().
        // showTransactionsError sets the same listener again.
        binding.transactionsLayout.retryButton.setOnClickListener { viewModel.refresh() }

        // The observer is bound to viewLifecycleOwner, not the fragment.
        navigationController.observeEvent(viewLifecycleOwner, NavigationEvent.RetryEvent::class.java) {
            // Each RetryEvent received while the view exists calls deleteCurrentCard().
            viewModel.deleteCurrentCard()
        }

        // An empty success shows the no-transactions message. A non-empty success replaces the
        // list and shows the see-all container according to operations.hasAtLeast(10). Loading
        // swaps in the shared empty OperationsData and shows binding.container. Error shows the
        // retry state.
        viewModel.getOperationsLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is RequestResult.Success -> {
                    binding.container.isVisible = false

                    val operations = it.data
                    if (operations.isEmpty) {
                        showNoTransactions()
                    } else {
                        transactionsAdapter.updateData(operations, true)
                        binding.transactionsLayout.transactionsSeeAllButtonContainer.isVisible =
                            operations.hasAtLeast(10)
                        binding.transactionsLayout.skeletonLoader.showContent()
                    }
                }

                is RequestResult.Error -> {
                    showTransactionsError()
                    binding.container.isVisible = false
                }

                is RequestResult.Loading -> {
                    binding.container.isVisible = true

                    // The list is reset with the companion's shared emptyTransactions instance, so
                    // a reload never shows old rows under the skeleton.
                    transactionsAdapter.updateData(emptyTransactions, true)
                    binding.transactionsLayout.skeletonLoader.showSkeleton()
                }
            }
        }

        with(binding.chartSection) {
            // Tapping the overlay anywhere on the merchant chart logs an event and opens
            // MerchantsActivity. Taps do not reach the chart underneath.
            header.title.setText(TabTitleRes.merchants)
            overlay.setOnClickListener {
                analyticsHelper.logUiEvent(
                    event = "merchant_dashboard",
                    label = "click_on_merchant_section_on_dashboard",
                )
                MerchantsActivity.start(requireContext())
            }
        }

        // The chart section is shown only for a success that canView() accepts, or while loading.
        // Both an error and a non-viewable success hide the whole section, with no error state.
        viewModel.getCurrentMonthChartLiveData().observe(viewLifecycleOwner) { chart ->
            when (chart) {
                is RequestResult.Success -> {
                    binding.container.isVisible = false

                    val chartData = chart.data
                    if (chartData.canView()) {
                        binding.chartSection.chart.setOperations(
                            items = chartData.toChartItems(),
                        )
                        binding.chartSection.root.showContent()
                        binding.chartSection.root.isVisible = true
                    } else {
                        binding.chartSection.root.isVisible = false
                    }
                }

                is RequestResult.Error -> {
                    binding.chartSection.root.isVisible = false
                }

                is RequestResult.Loading -> {
                    binding.chartSection.root.showSkeleton()
                    binding.chartSection.root.isVisible = true
                }
            }
        }

        // SCA observer for push provisioning, tagged GetPushProvisioning. Its session id comes
        // from the profiling result for the M4B_ADD_CARD_TO_GOOGLE_WALLET screen key, and a
        // successful authentication step is forwarded to showConfirmation.
        viewModel.getProvisioningLiveData().observe(
            viewLifecycleOwner,
            ScaOperationObserver.ScaOperationObserverBuilder<PushProvisioningRequest>(this)
                .withTag("GetPushProvisioning")
                .withTmxSessionIdProvider {
                    viewModel.getProfilingResult(ProfilingScreen.fromKey("M4B_ADD_CARD_TO_GOOGLE_WALLET"))
                }
                .withAuthenticationSuccess { confirmationModel, _ ->
                    viewModel.showConfirmation(confirmationModel)
                }
                .withSuccess { pushProvisioningObject, _ ->
                    val status = pushProvisioningObject.status
                    // A Success status must carry cardData. Otherwise IllegalArgumentException is
                    // thrown inside this callback. A status that is neither Success nor Error does
                    // nothing.
                    if (status is ProvisioningResult.Success) {
                        val cardData = pushProvisioningObject.cardData ?: throw
                            IllegalArgumentException("cardData == null")
                        pushProvisioning(cardData, pushProvisioningObject)
                    } else if (status is ProvisioningResult.Error) {
                        // A null error message falls back to the generic unknown-error string
                        // before the toast is shown.
                        val message: String = status.message ?: getString(
                            TabTitleRes.commonUnknownErrorOccurred,
                        )
                        showToast(requireActivity(), message)
                    }
                }
                .build(),
        )

        // Loading is ignored. Success unpacks the pair of card data and wallet info and starts
        // provisioning with the wallet and hardware ids. Error is dispatched by errorCode.
        viewModel.getWalletInfoLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is ViewResult.Loading -> Unit
                is ViewResult.Success -> {
                    val data = it.data
                    val cardData = data.first
                    val walletInfo = data.second
                    viewModel.startProvisioning(
                        walletId = walletInfo.walletId,
                        hardwareId = walletInfo.hardwareId,
                        cardData = cardData,
                    )
                }

                is ViewResult.Error -> {
                    // errorCode is null unless the error is a GooglePayException, and a null code
                    // takes the else branch to the generic error dialog.
                    val errorCode = (it.error as? GooglePayException)?.errorCode
                    when (errorCode) {
                        // Error code 15002 starts wallet creation through googlePayClient instead
                        // of showing an error.
                        15002 -> {
                            googlePayClient.createWallet(requireActivity())
                        }

                        // Error code 17 shows the cannot-add toast instead of the error dialog.
                        17 -> {
                            showToast(
                                requireActivity(),
                                getString(TabTitleRes.googlePayCannotAddError),
                            )
                        }

                        else -> {
                            requireActivity().showErrorDialog( it)
                        }
                    }
                }
            }
        }

        // Quick links show a skeleton while loading and the empty page on error. On success they
        // are handed to the adapter, and the shared container is hidden.
        viewModel.getQuickLinksLiveData().observe(viewLifecycleOwner) { result ->
            when (result) {
                is ViewResult.Loading -> {
                    binding.contentSection.loader.showSkeleton()
                }

                is ViewResult.Success -> {
                    quickLinksAdapter.updateQuickLinks(result.data)
                    binding.contentSection.loader.showContent()
                    binding.container.isVisible = false
                }

                is ViewResult.Error -> {
                    binding.contentSection.loader.showEmptyPage()
                }
            }
        }

        // Both setup methods register more observers on viewLifecycleOwner and touch binding, so
        // they must run here, after the view has been inflated.
        setupBanners()
        setupCards()

        // The edit action logs an event and opens the same QuickLinksEditFragment dialog as the
        // plus tile.
        binding.contentSection.actionButton.setOnClickListener {
            analyticsHelper.logUiEvent(
                event = "quick_links",
                label = "click_on_edit_button_in_quick_links_section",
            )
            QuickLinksEditFragment.createFragment().showDialogDismissingExisting(childFragmentManager)
        }
    }

    /**
     * The link is offered to the router as a DeepLink first. If nothing handles it, the raw string
     * is opened with openUrl, and requireNotNull rejects a null link there. Any exception,
     * including that one, is only logged, with no feedback to the user, unlike handleDeepLink,
     * which shows a toast.
     */
    private fun openLink(link: String?) {
        try {
            if (!notificationDispatcher.dispatchEvent(
                    requireActivity(),
                    emptySet(),
                    event = NotificationEvent.DeepLink(Uri.parse(link)),
                )
            ) {
                LinkOpener.openUrl(requireContext(), requireNotNull(link) { "link == null" })
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * The header section switches to its empty page with the load-error text. The retry button is
     * rebound to refresh() each time this runs.
     */
    private fun showEmptyState() {
        with(binding) {
            loader.showEmptyPage()
            emptyState.description.text = getString(TabTitleRes.loadErrorMessage)
            emptyState.actionButton.setOnClickListener { viewModel.refresh() }
        }
    }

    /**
     * The slider mode is built from the banner count and attached to the pager and indicator
     * layout. The indicator shows only for more than one banner: 1 banner hides it, 3 banners show
     * it. requestLayout is called after the items change so the pager remeasures.
     */
    private fun showBanners(banners: List<ProductBanner>, bannersAdapter: BannerAdapter) {
        with(binding.balanceHeader) {
            val sliderMode = SliderMode.createSliderMode(
                banners.size,
                QuickLinkStyle.bannerSliderStyle,
                false,
            )
            bannersAdapter.slider = sliderMode.attach(pager, layout)
            bannersAdapter.items = banners
            pager.requestLayout()
            layout.isVisible = banners.size > 1
        }
    }

    /**
     * The retry button is hidden because an empty result is not a failure. The skeleton shows its
     * empty page with the no-transactions title.
     */
    private fun showNoTransactions() {
        with(binding.transactionsLayout) {
            retryButton.isVisible = false
            title.text = getString(TabTitleRes.noTransactions)
            skeletonLoader.showEmptyPage()
        }
    }

    /**
     * The retry button is shown and bound to refresh(), and the title shows the load-error text on
     * the empty page.
     */
    private fun showTransactionsError() {
        with(binding.transactionsLayout) {
            retryButton.isVisible = true
            retryButton.setOnClickListener { viewModel.refresh() }
            title.text = getString(TabTitleRes.loadErrorMessage)
            skeletonLoader.showEmptyPage()
        }
    }

    private fun pushProvisioning(
        cardData: CardData,
        pushProvisioningObject: PushProvisioningRequest,
    ) {
        // Card data and the provisioning request are handed to the wallet client with the hosting
        // activity.
        googlePayClient.pushProvisioning(requireActivity(), cardData, pushProvisioningObject)
    }

    /**
     * The page falls back to the empty state only when both accountSummedTotals and accounts are
     * empty. Otherwise the accordion and the card slider each decide their own visibility.
     */
    @Suppress("LongMethod")
    private fun showAccounts(accountsWithTotals: AccountsWithTotals) {
        if (accountsWithTotals.accountSummedTotals.isEmpty() && accountsWithTotals.accounts.isEmpty()) {
            showEmptyState()
        } else {
            with(binding.accordion) {
                // The accordion needs both lists. Its main amount comes from the first entry of
                // accountTotals, and its breakdown comes from accountSummedTotals.
                val hasAccountTotals =
                    accountsWithTotals.accountSummedTotals.isEmpty().not() &&
                        accountsWithTotals.accountTotals.isNotEmpty()
                if (hasAccountTotals) {
                    val totals = accountsWithTotals.accountTotals
                    val firstTotal = totals.first()
                    // A null amount becomes zero and a null currency becomes an empty string, so
                    // Money is always built.
                    val mainAmount = Money(
                        firstTotal.amount ?: BigDecimal.ZERO,
                        firstTotal.currency ?: "",
                    )
                    // Each summed total becomes a Money paired with true. Zero amounts are dropped
                    // with compareTo, so 0.00 counts as zero even though BigDecimal.equals would
                    // treat it as different. When hasSingleItem holds for what remains, the
                    // breakdown becomes empty.
                    val amounts = accountsWithTotals.accountSummedTotals
                        .map { total: AccountTotal ->
                            Pair(
                                Money(
                                    total.amount ?: BigDecimal.ZERO,
                                    total.currency ?: "",
                                ),
                                true,
                            )
                        }
                        .filter { it.first.amount.compareTo(BigDecimal.ZERO) != 0 }
                        .let { if (it.hasSingleItem) emptyList() else it }

                    // With no breakdown left, the toggle is hidden and the accordion is disabled,
                    // so only the main amount shows.
                    isToggleButtonVisible = amounts.isNotEmpty()
                    isEnabled = amounts.isNotEmpty()
                    data =
                        AccountAccordionData(
                            getString(TabTitleRes.dashboardAvailableAmounts),
                            mainAmount,
                            amounts,
                        )
                    showAmount = viewModel.isGooglePayDismissed()
                }
                // The accordion is hidden when there are no totals, even if accounts exist.
                isVisible = hasAccountTotals
            }

            with(binding.cardSlider) {
                val hasAccounts = accountsWithTotals.accounts.isNotEmpty()
                if (hasAccounts) {
                    // A new mapper is made on each call and fills as the accounts are mapped. The
                    // click listener below uses it to turn a clicked card model back into its
                    // Account.
                    val mapper = BidirectionalMap<Account, BaseCard.CardModel>()
                    // The slider is given an empty list before the new products are set.
                    setProducts(emptyList())
                    setProducts(
                        mapper.mapAll(accountsWithTotals.accounts) {
                            // Each account card expands into count copies of its payment system,
                            // and unsupported card types map to null and are dropped. For example,
                            // VISA with count 2 and MC with count 1 give [VISA, VISA,
                            // MASTER_CARD]. Collections.nCopies throws for a negative count.
                            val cardSchemes = it.accountCards.mapNotNull {
                                val count = it.count
                                when (it.cardType) {
                                    CardType.VISA -> Collections.nCopies(count, PaymentSystem.VISA)
                                    CardType.MC -> Collections.nCopies(count, PaymentSystem.MASTER_CARD)
                                    CardType.AMEX -> Collections.nCopies(count, PaymentSystem.AMERICAN_EXPRESS)
                                    else -> null
                                }
                            }.flatten()

                            // The result is a pair of amount and currency, unpacked into the
                            // card's available balance.
                            val availableAmount = it.availableAmountByCcy()
                            val currencyBadges = it.accountCurrencies.map { ccy ->
                                AccountCardView.CurrencyItem(ccy.ccy, true)
                            }
                            // The resolver returns a colour background and a gradient background,
                            // which become the card's image and theme.
                            val (colorBackground, gradientBackground) =
                                AccountCardBackgroundResolver.resolveBackground(
                                    context = requireContext(),
                                    background = it.background,
                                    backgroundGradient = it.backgroundGradient,
                                )
                            AccountCardView.Data(
                                accountName = it.accountName,
                                availableBalance = Money(availableAmount.first, availableAmount.second),
                                image = colorBackground,
                                theme = gradientBackground,
                                cardTypes = cardSchemes,
                                currencies = currencyBadges,
                                isSelected = false,
                            )
                        },
                    )

                    // A click finds the original Account through reverseLookup and opens its
                    // details with its accountKey and the full list of account ids from the view
                    // model. The listener is replaced on every header success, and each listener
                    // captures that call's mapper.
                    setOnProductClickListener {
                        analyticsHelper.logUiEvent(event = "home", label = "click_account_details")
                        AccountDetailsActivity.start(
                            requireContext(),
                            mapper.reverseLookup(it).accountKey,
                            viewModel.getAccountIds(),
                        )
                    }
                    // Amount visibility on the cards follows the same isGooglePayDismissed() value
                    // as the accordion.
                    setShowAmount(viewModel.isGooglePayDismissed())
                }
                // The slider is hidden when there are no accounts, independently of the accordion.
                isVisible = hasAccounts
            }
        }
    }

    /**
     * The product banner pager and the offer list are set up here. The adapter for each is created
     * once per view and captured by its observer.
     */
    private fun setupBanners() {
        with(binding) {
            // setup productBanners Adapter
            val bannersAdapter = BannerAdapter().apply {
                clickListener = BannerAdapter.OnBannerClickListener {
                    onBannerClick(it)
                }
            }

            with(balanceHeader.pager) {
                adapter = bannersAdapter
                // Up to three pages on each side of the current one stay laid out, so swiping does
                // not rebind them.
                offscreenPageLimit = 3
                setPageTransformer(PagerPageTransformer())
            }

            // The skeleton's visibility controls the whole banner area. An empty success hides it
            // without updating the adapter, and an error also hides it.
            viewModel.getProductBannersLiveData().observe(viewLifecycleOwner) {
                val skeleton = binding.balanceHeader.skeletonLoader
                when (it) {
                    is RequestResult.Success -> {
                        val notEmpty = it.data.isNotEmpty()
                        if (notEmpty) {
                            showBanners(it.data, bannersAdapter)
                            skeleton.showContent()
                        }
                        skeleton.isVisible = notEmpty
                    }

                    is RequestResult.Error -> {
                        skeleton.isVisible = false
                    }

                    is RequestResult.Loading -> {
                        skeleton.isVisible = true
                        skeleton.showSkeleton()
                    }
                }
            }

            // setup offer banners
            CardAdapter().apply {
                // A tapped offer is opened through openLink and then logged with its title. A
                // failed open is only logged, so the analytics event still fires.
                listener = CardAdapter.OnCardClickListener { banner ->
                    openLink(banner.link)
                    analyticsHelper.logUiEvent(
                        event = "bank_product_offers",
                        label = "click_on_offer",
                        actionValue = banner.title,
                    )
                }
            }.let {
                with(actionsSection.recyclerView) {
                    adapter = it
                    addItemDecoration(
                        SpacingItemDecoration {
                            this.context.resources.getDimensionPixelSize(
                                Dimens.offerSpacing,
                            )
                        },
                    )
                }

                // The section is visible for non-empty results and while loading. An empty success
                // or an error hides it, and the list is submitted only when it is non-empty.
                viewModel.getOfferBannersLiveData().observe(viewLifecycleOwner) { banners ->
                    with(binding.actionsSection) {
                        when (banners) {
                            is RequestResult.Success -> {
                                root.isVisible = banners.data.isNotEmpty()
                                if (banners.data.isNotEmpty()) {
                                    skeletonLoader.showContent()
                                    it.submitList(banners.data)
                                }
                            }

                            is RequestResult.Error -> root.isVisible = false
                            is RequestResult.Loading -> {
                                root.isVisible = true
                                skeletonLoader.showSkeleton()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The wallet promo card and its dialog flow are set up here, including the results returned
     * from the ChooseCardFragment and GooglePayDialog child dialogs.
     */
    private fun setupCards() {
        // The footer card's visibility is driven entirely by this LiveData, including after it has
        // been dismissed.
        viewModel.getGooglePayVisibleLiveData().observe(viewLifecycleOwner) { visible ->
            binding.footer.bannerCardGooglePay.isVisible = visible
        }

        with(binding.footer.bannerCardGooglePay) {
            setThumbnailScaleType(ImageView.ScaleType.FIT_CENTER)
            setButtonVisible(true)

            // The close button logs an event and asks the view model to dismiss the card. It does
            // not hide the card directly.
            setCloseButtonClickListener {
                analyticsHelper.logUiEvent(
                    event = "wallet",
                    label = "click_on_wallet_remove_button",
                )
                viewModel.dismissGooglePay()
            }

            // Tapping the image opens card selection, replacing any ChooseCardFragment that is
            // already showing.
            setImageClickListener {
                analyticsHelper.logUiEvent(
                    event = "wallet",
                    label = "click_on_wallet_on_dashboard",
                )
                ChooseCardFragment.newInstance()
                    .showDialogDismissingExisting(childFragmentManager)
            }

            setShowMoreClickListener {
                GooglePayDialog.newInstance().showDialogDismissingExisting(childFragmentManager)
            }
        }

        // The card chosen in ChooseCardFragment is passed to deleteCard. The listener is bound to
        // viewLifecycleOwner, so it is registered again for each view.
        ChooseCardFragment.registerListener(childFragmentManager, viewLifecycleOwner) {
            viewModel.deleteCard(it)
        }

        // This passes childFragmentManager, viewLifecycleOwner and a callback that opens the
        // ChooseCardFragment dialog.
        GooglePayDialog.show(childFragmentManager, viewLifecycleOwner) {
            ChooseCardFragment.newInstance().showDialogDismissingExisting(childFragmentManager)
        }
    }

    /**
     * Navigation runs before logging. handleDeepLink catches its own failures, so the banner id is
     * always logged.
     */
    private fun onBannerClick(banner: ProductBanner) {
        handleDeepLink(banner.link)
        analyticsHelper.logUiEvent(
            event = "banner",
            label = "click_banner",
            actionValue = banner.id.toString(),
        )
    }

    /**
     * The same routing as openLink, except the parsed Uri is opened with openUri and any failure
     * shows a generic error toast instead of being logged.
     */
    private fun handleDeepLink(deepLink: String?) {
        try {
            val uri = Uri.parse(deepLink)
            if (!notificationDispatcher.dispatchEvent(
                    requireActivity(),
                    emptySet(),
                    event = NotificationEvent.DeepLink(uri),
                )
            ) {
                LinkOpener.openUri(requireContext(), uri)
            }
        } catch (e: Exception) {
            showToast(requireActivity(), getString(TabTitleRes.commonUnknownErrorOccurred))
        }
    }

    /**
     * isChecked true means hide. For example, true collapses the accordion, posts
     * setShowAmount(false) to the card slider, calls setGooglePayDismissed(false) and logs hide.
     * False leaves the accordion as it is, shows amounts and logs show.
     */
    private fun setBalanceHidden(isChecked: Boolean) {
        if (isChecked) {
            binding.accordion.isExpanded = false
        }
        with(binding.cardSlider) {
            // The amount change is posted to the slider's queue, so it runs after the current
            // frame rather than inside the toggle callback.
            post {
                setShowAmount(!isChecked)
            }
        }
        viewModel.setGooglePayDismissed(!isChecked)
        analyticsHelper.logUiEvent(
            event = "home",
            label = "click_hide",
            actionValue = if (isChecked)
                "hide"
            else
                "show",
        )
    }

    companion object {
        /**
         * A single empty OperationsData is shared by all instances and used to clear the
         * transactions list while loading.
         */
        private val emptyTransactions = OperationsData()

        /**
         * The fragment is created with no arguments. All of its data comes from the view model and
         * the collaborators assigned to it.
         */
        fun newInstance(): DashboardFragment {
            return DashboardFragment()
        }
    }
}

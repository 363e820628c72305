/*
 * Shows the details of one account from a list of account keys and lets the user page between
 * accounts in a header slider. start() packs the keys into an intent extra, the lazily built
 * ViewModel reads them back, and onCreate wires views, listeners, LiveData observers and the
 * actions list in that order. Observers fill the section loaders, account number, details,
 * overdraft, feature chips and debit cards. User actions either call the ViewModel or open other
 * screens, and the results of those screens come back through fragment result listeners or the
 * card details launcher. Activity state shared between callbacks is limited to firstLoad,
 * pendingTransferType and isDefault.
 */
package ge.bog.products.presentation.accounts.details

import account.model.AccountDetails
import account.model.DebitCard
import account.model.OperationResult
import account.model.getDisplayName
import app.databinding2.ChipListBinding
import app.databinding2.ContentLoaderBinding
import analytics.AnalyticsHelper
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.cards.activation2.CardActivationFragment
import app.creditcard.CreditCardInfo
import databinding.SectionHeaderBinding
import app.tint.ImageLoader
import ge.bog.contact.presentation.ContactActivity
import ge.bog.designsystem.components.chips.Chip
import ge.bog.designsystem.components.creditcardwidget.CreditCardWidgetView
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.products.presentation.accounts.cards.CardOperation
import ge.bog.products.presentation.accounts.cards.CardDetailsArguments
import ge.bog.products.presentation.accounts.cards.CardDetailsContract
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOr
import ge.bog.sharedui.headerslider.HeaderSliderView
import ge.bog.statement.presentation.statements.StandardStatementActivity
import ge.bog.transfers.presentation.transfer.TransferActivity
import app.tint.ImageSource
import kotlin.properties.Delegates
import kotlinx.parcelize.Parcelize
import resources.R
import sca2.ScaConfirmationListener
import sca2.ScaListenerManager
import sca2.ScaOperationObserver.ScaOperationObserverBuilder
import signing.ConfirmationModel
import adapter.BaseBindingAdapter
import databinding.ItemAccountDetailsHeaderBinding
import app.filter.ui.FilterFragment
import app.filter.ui.FilterParams
import app.model.operation.Background
import toast.showErrorToast
import toast.showSuccessToast
import toolbar.actionButton
import app.payment.TransferType
import app.templates.delete.TransferType as TransferDirection
import app.templates.delete.TransferDirectionFragment
import app.ui.ext.hasSingleItem
import app.ui.ext.setLightStatusBar
import app.common.ClipboardHelper
import app.common.ThrottledAction
import app.common.ToolbarScrollBinder
import app.common.viewModelFactory

class AccountDetailsActivity : AccountDetailsBaseActivity(), ScaListenerManager {

    companion object {
        /**
         * The selected key and the full key list travel together as one Parcelable under
         * "account_details"; the ViewModel factory reads that same key, so both places must change
         * together.
         */
        fun start(context: Context, selectedAccountKey: Long, accountKeys: List<Long>) {
            context.startActivity(
                Intent(context, AccountDetailsActivity::class.java).apply {
                    putExtra(
                        "account_details",
                        Arguments(selectedAccountKey, accountKeys)
                    )
                }
            )
        }
    }

    /**
     * The factory passes both fields unchanged to AccountDetailsViewModel.Factory.create.
     */
    @Parcelize
    data class Arguments(val selectedAccountKey: Long, val accountKeys: List<Long>) : Parcelable

    /**
     * Must be assigned before viewModel is first read, because the factory lambda below
     * dereferences it at that moment.
     */
    lateinit var viewModelFactory: AccountDetailsViewModel.Factory

    /**
     * Set in onCreate and cleared in onDestroy; read it only through binding, which throws outside
     * that window.
     */
    private var _binding: ChipListBinding? = null

    /**
     * Used both to share text and, in observeViewModel, as a source of intents to start.
     */
    lateinit var downloadAndSharer: DownloadAndSharer

    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Every ScaListenerManager call at the end of the class is forwarded unchanged to this
     * registry.
     */
    private val loadingDelegate = ScaListenerManager.ScaListenerRegistry()

    /**
     * The factory lambda runs only on the first access to viewModel, which happens in
     * observeViewModel during onCreate.
     */
    private val viewModel: AccountDetailsViewModel by viewModels(
        factoryProducer = viewModelFactory {
            // API 33 and later use the typed getParcelableExtra; older versions fall back to the
            // deprecated untyped call.
            val arguments: Arguments? = intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getParcelableExtra("account_details", Arguments::class.java)
                else
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra("account_details")
            }

            // An intent without the extra, for example one not built by start(), makes the first
            // viewModel access throw.
            if (arguments == null) {
                throw IllegalArgumentException("Arguments not found")
            }

            viewModelFactory.create(arguments.selectedAccountKey, arguments.accountKeys)
        }
    )

    private val actionsAdapter by lazy { AccountActionsAdapter() }

    // Shows the skeleton on the next loading state; set again when retrying after an error
    private var firstLoad = true

    // Transfer type chosen before the direction dialog is shown
    private var pendingTransferType: TransferType = TransferType.WITHIN_BANK

    /**
     * The icon is redrawn only when the value actually changes, so an echo of the same value from
     * setDefaultLiveData does nothing, and the initial false leaves the icon as inflated from the
     * menu.
     */
    private var isDefault by Delegates.observable(false) { _, old, new ->
        if (old != new) {
            updateFavoriteIcon(new)
        }
    }

    private val headerSliderAdapter = AccountDetailsHeaderAdapter()
    /**
     * Registered while the activity is constructed, as the result API requires; a true result from
     * card details triggers a full refresh.
     */
    private val activityResultLauncher = registerForActivityResult(CardDetailsContract()) {
        if (it) {
            viewModel.refresh()
        }
    }

    /**
     * Throws if read before onCreate or after onDestroy.
     */
    private val binding: ChipListBinding
        get() = _binding!!

    /**
     * The cast is unchecked, so wrong type arguments on headerSlider would only fail later, when
     * items are read.
     */
    @Suppress("UNCHECKED_CAST")
    private val ChipListBinding.accountsHeaderSliderView: HeaderSliderView<ItemAccountDetailsHeaderBinding, AccountDetails>
        get() = headerSlider as HeaderSliderView<ItemAccountDetailsHeaderBinding, AccountDetails>

    /**
     * The binding must exist before any setup step; observers registered here fire only once the
     * activity is started, so every adapter is already attached by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ChipListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupListeners()
        observeViewModel()
        setupActionsList()
    }

    /**
     * Any callback arriving after this point that touches binding will throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun setupViews() = binding.run {
        titleItem.setTitle(getString(R.string.account_number))

        tertiaryLoader.setLoadingEnabled(true)
        quaternaryLoader.setLoadingEnabled(true)
        secondaryLoader.setLoadingEnabled(true)
        primaryLoader.setLoadingEnabled(true)

        refreshLayout.run {
            // The spinner travels from refresh_progress_start to that value plus
            // refresh_progress_offset; for example a start of 10px and an offset of 50px end at
            // 60px.
            val progressOffset = resources.getDimensionPixelSize(R.dimen.refresh_progress_start)
            setProgressViewOffset(
                false,
                progressOffset,
                resources.getDimensionPixelOffset(R.dimen.refresh_progress_offset) + progressOffset
            )

            // The pull spinner is hidden right away on the next frame, and progress is shown by
            // the section loaders instead.
            setOnRefreshListener {
                viewModel.refresh()
                post { isRefreshing = false }
            }
        }

        toolbar.run {
            setNavigationOnClickListener { onBackPressed() }
            inflateMenu(R.menu.account_details)
            // Returns true for every item, so unknown ids are consumed as well.
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_favorite -> {
                        toggleFavorite()
                    }

                    R.id.action_contact -> {
                        ContactActivity.start(context)
                    }
                }

                true
            }
        }

        topListBinding.run {
            SectionHeaderBinding.bind(overlay).root.setText(R.string.account_details)

            recyclerView.addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(recyclerView.context, R.drawable.list_divider)),
                    true, false
                )
            )

            // setAccountDetails later casts this adapter back to AccountDetailsAdapter2, so the
            // two must stay in sync.
            recyclerView.adapter =
                AccountDetailsAdapter2().apply {
                    transitionView = scrollView
                }
        }

        listBinding.run {
            SectionHeaderBinding.bind(overlay).root.setText(R.string.overdraft)

            recyclerView.addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(recyclerView.context, R.drawable.list_divider)),
                    true,
                    false
                )
            )

            // setupOverDraft casts this adapter back to OverDraftAdapter.
            recyclerView.adapter = OverDraftAdapter()
        }

        secondList.run {
            addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(context, R.drawable.list_divider)),
                    true,
                    false
                )
            )

            val benefitsAdapter = AccountDetailsAdapter()

            adapter = benefitsAdapter

            // The chip position is used directly as an index into accountDetailsFeatures, which
            // relies on setupBenefits adding chips in the same order as that list.
            chipGroup.setOnChipActivatedChangedListener { _, position ->
                benefitsAdapter.benefit = viewModel.accountDetailsFeatures[position]
            }
        }

        accountsHeaderSliderView.run {
            setAdapter(headerSliderAdapter)
            // Paging the slider hands the new index to the ViewModel, which drives the other
            // LiveData for that account.
            setOnPageChangeListener { viewModel.setPosition(it) }
        }
    }

    private fun setupListeners() = binding.run {
        // A filled toolbar passes null; otherwise this is true only for a LIGHT theme, false for
        // other themes, and null when there are no details, no background or no theme.
        toolbar.setOnFillStateChangeListener { isFilled ->
            val isLight = if (isFilled) null else {
                viewModel.currentAccountDetails?.background?.theme?.equals(Background.Theme.LIGHT)
            }
            setLightStatusBar(isLight)
        }

        // Setting firstLoad again makes the skeleton appear on the next Loading state after an
        // error.
        headerBinding.actionButton.setOnClickListener {
            firstLoad = true
            viewModel.refresh()
        }

        // Copies the shown account number text, which is "-" when the details had no number.
        listItem.setOnClickListener {
            ClipboardHelper.copy(
                this@AccountDetailsActivity,
                titleItem.text.toString(),
                getString(R.string.account_number_copied)
            )
        }

        iconImage.setOnClickListener(ThrottledAction.wrap {
            downloadAndSharer.shareText(titleItem.text.toString(), getString(R.string.account_number))
        })

        FilterFragment.setResultListener(supportFragmentManager, this@AccountDetailsActivity, object : FilterFragment.FilterResultListener {
            override fun onFilterSelected(filterParams: FilterParams) {
                StandardStatementActivity.start(this@AccountDetailsActivity, filterParams)
            }
        })

        // The transfer type comes from pendingTransferType, stored when the user picked a
        // WITHIN_BANK or WITHIN_GEORGIA action before this dialog was shown.
        TransferDirectionFragment.setResultListener(
            supportFragmentManager,
            this@AccountDetailsActivity
        ) { transferDirection ->
            if (transferDirection == TransferDirection.TRANSFER_WITH_PERSONAL_NUMBER) {
                analyticsHelper.logUiEvent(
                    event = "easy_transfers",
                    action = "click_transfer_via_ID_number"
                )
            }

            TransferActivity.launch(
                this@AccountDetailsActivity,
                bundleOf(
                    "transfer_type_key" to pendingTransferType,
                    "transfer_direction_key" to transferDirection,
                    "selected_account_key" to viewModel.currentAccountDetails?.accountKey
                )
            )
        }

        // The ViewModel receives the card's pan2 together with the last four digits entered in the
        // activation dialog.
        CardActivationFragment.setActivationListener(
            supportFragmentManager,
            this@AccountDetailsActivity
        ) { card, last4Digit ->
            viewModel.requestActivateCard(CardOperation.ActivateCard(card.pan2, last4Digit))
        }
    }

    private fun setupActionsList() = with(binding.itemList)
    {
        actionsAdapter.actionClickListener = { actionType ->
            when (actionType) {
                // Shares the account alias; a null alias does nothing.
                AccountActionType.Requisites -> {
                    viewModel.accountAlias?.let {
                        downloadAndSharer.shareText(
                            it,
                            getString(R.string.share_account_alias)
                        )
                    }
                }

                // Shares the holder name; a null name does nothing.
                AccountActionType.Settings -> {
                    viewModel.holderName?.let {
                        downloadAndSharer.shareText(
                            it,
                            getString(R.string.share_holder_name)
                        )
                    }
                }

                // The account key may be null if details have not loaded yet; it is passed on as
                // it is.
                AccountActionType.Statement -> {
                    FilterFragment.newInstance(
                        FilterParams.AccountFilterParams(
                            viewModel.currentAccountDetails?.accountKey,
                            null
                        )
                    ).show(
                        supportFragmentManager,
                        null
                    )
                }

                is AccountActionType.Transaction -> {
                    // Only these two types go through the direction dialog first; every other type
                    // opens the transfer screen at once without a direction.
                    when (actionType.transactionType) {
                        TransferType.WITHIN_BANK, TransferType.WITHIN_GEORGIA -> {
                            pendingTransferType = actionType.transactionType
                            TransferDirectionFragment.newInstance()
                                .show(
                                    supportFragmentManager,
                                    null
                                )
                        }

                        else -> TransferActivity.launch(
                            this@AccountDetailsActivity,
                            bundleOf(
                                "transfer_type_key" to actionType.transactionType,
                                "selected_account_key" to viewModel.currentAccountDetails?.accountKey
                            )
                        )
                    }

                    // Logged right when the action is clicked, for either path, before any
                    // direction is chosen.
                    trackTransactionType(actionType.transactionType)
                }
            }
        }

        adapter = actionsAdapter
    }

    /**
     * Maps the widget's card id back to its DebitCard; ids not in the list are ignored, and
     * duplicates resolve to the first match.
     */
    private fun createCreditCardClickListener(
        cards: List<DebitCard>,
        onCreditCardClicked: (Long, DebitCard) -> Unit
    ): CreditCardWidgetView.OnCardClickListener {
        return object : CreditCardWidgetView.OnCardClickListener {
            override fun onCardClicked(cardId: Long) {
                cards
                    .find { it.cardId == cardId }
                    ?.let { clickedCard -> onCreditCardClicked(cardId, clickedCard) }
            }
        }
    }

    /**
     * Hides the whole section when there are no features; otherwise rebuilds the chips from
     * scratch in list order and selects the first.
     */
    private fun setupBenefits() = with(binding) {
        layerView.visibility =
            if (viewModel.accountDetailsFeatures.isNotEmpty()) View.VISIBLE else View.GONE

        if (viewModel.accountDetailsFeatures.isNotEmpty()) {
            chipGroup.run {
                removeAllChips()

                viewModel.accountDetailsFeatures.forEach { benefit ->
                    this.addChip(Chip(context).apply {
                        setChipTitle(benefit.currency)
                    })
                }

                setSelection(0)
                // With exactly one feature the chip row is hidden, but selection 0 is still set on
                // it.
                visibility = if (viewModel.accountDetailsFeatures.hasSingleItem) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * An empty list hides the card section and clears the widget; otherwise each DebitCard is
     * mapped to a CreditCardInfo.
     */
    private fun setupDebitCards(
        debitCards: List<DebitCard>
    ) {
        if (debitCards.isEmpty()) {
            binding.tertiaryLoader.visibility = View.GONE
            binding.cardWidget.setCards(emptyList())
        } else {
            binding.tertiaryLoader.visibility = View.VISIBLE

            // lastFour keeps only its last four characters, so "1234567" becomes "4567" and
            // shorter values stay whole; null expired and digitalCard count as false, and isActive
            // is true only when readyForActivation is exactly false.
            binding.cardWidget.setCards(
                debitCards.map { card ->
                    CreditCardInfo(
                        cardId = card.cardId,
                        cardName = card.getDisplayName(),
                        image = ImageSource.UrlImage(
                            card.icon.orEmpty()
                        ),
                        lastFourDigits = card.lastFour.takeLast(4),
                        expired = card.expired ?: false,
                        expiresIn = card.expiresIn?.toString(),
                        isDigital = card.digitalCard ?: false,
                        isActive = card.readyForActivation == false,
                    )
                }
            )

            binding.cardWidget.setCreditCardClickedListener(
                createCreditCardClickListener(
                    debitCards
                ) { id, creditCard ->
                    if (creditCard.readyForActivation == true) {
                        CardActivationFragment.newInstance(creditCard)
                            .show(supportFragmentManager, null)

                        analyticsHelper.logUiEvent(
                            event = "card_activation",
                            action = "click_on_nonactive_card"
                        )
                    } else {
                        activityResultLauncher.launch(
                            CardDetailsArguments(
                                id, viewModel.accountAlias
                            )
                        )
                    }
                }
            )
        }
    }

    private fun setAccountDetails(accountDetails: AccountDetails) {
        with(binding.topListBinding.recyclerView.adapter as AccountDetailsAdapter2) {
            item = accountDetails
        }
    }

    private fun setupAccountSlider(
        accountDetailsList: List<ViewResult<AccountDetails>>,
        accountsPositionChanged: Int?
    ) {
        binding.accountsHeaderSliderView.run {
            // Each entry becomes a HeaderDetails holding its value, or null for entries that are
            // not Success.
            setItems(accountDetailsList.map { BaseBindingAdapter.HeaderDetails(it.valueOr(null)) })
            // A null position leaves the current page unchanged.
            accountsPositionChanged?.let { setPosition(it) }
        }
    }

    private fun observeViewModel() {
        // Each emission carries both the per-account results and an optional page to jump to.
        viewModel.accountsLiveData.observe(this) { (accountDetailsList, position) ->
            setupAccountSlider(accountDetailsList, position)
        }

        // Only the card section loader reacts here; the card list is rebuilt on every Success.
        viewModel.debitCardsLiveData.observe(this) { state ->
            when (state) {
                is ViewResult.Loading -> {
                    binding.tertiaryLoader.showLoading()
                }

                is ViewResult.Success -> {
                    binding.tertiaryLoader.showContent()
                    setupDebitCards(state.data)
                }

                is ViewResult.Error -> {
                    binding.tertiaryLoader.showError()
                }
            }
        }

        // Loading shows the section loaders, plus the skeleton on the first load only; Success
        // fills every section; Error shows the retry state and resets the toolbar theme.
        viewModel.accountDetailsLiveData.observe(this) { state ->
            if (state is ViewResult.Loading) {
                binding.run {
                    summaryLoader.showLoading()
                    quaternaryLoader.showLoading()
                    secondaryLoader.showLoading()
                    primaryLoader.showLoading()

                    if (firstLoad) {
                        skeletonLoader.showSkeleton()
                        firstLoad = false
                    }
                }
            } else if (state is ViewResult.Success) {
                // accountDetails and accountActionType are read from state.data inside this block.
                with(state.data) {
                    // Details, features and overdraft are filled before the loaders switch to
                    // content.
                    setAccountDetails(accountDetails)
                    setupBenefits()
                    setupOverDraft(accountDetails.overDraft)

                    binding.run {
                        summaryLoader.showContent()
                        quaternaryLoader.showContent()
                        secondaryLoader.showContent()
                        primaryLoader.showContent()

                        actionsAdapter.setActions(accountActionType)
                        // A null account number shows "-", which is also what copy and share then
                        // use.
                        titleItem.setText(
                            accountDetails.printAccountNumber ?: "-"
                        )

                        applyTheme(accountDetails.background?.theme)

                        skeletonLoader.showContent()
                    }
                }
            } else if (state is ViewResult.Error) {
                showErrorState()
                applyTheme(null)
            }
        }

        // Routed through isDefault so the icon updates only on a real change.
        viewModel.setDefaultLiveData.observe(this) { mayBeDefault ->
            isDefault = mayBeDefault
        }

        // The SCA observer tagged "activateCard" confirms the activation after authentication
        // succeeds; a Success result reloads the accounts and shows a toast, an Error result shows
        // a generic error, and any other result does nothing.
        viewModel.activateCardLiveData.observe(
            this,
            ScaOperationObserverBuilder<OperationResult>(this)
                .withTag("activateCard")
                .withAuthenticationSuccess { confirmation, operationId ->
                    viewModel.confirmActivateCard(confirmation, operationId)
                    analyticsHelper.logUiEvent(
                        event = "card_activation",
                        action = "click_on_accept_button"
                    )
                }
                .withSuccess { operationResult, _ ->
                    if (operationResult is OperationResult.Success) {
                        viewModel.refreshAccounts()
                        showSuccessToast(
                            getString(R.string.activate_card_success)
                        )
                    } else if (operationResult is OperationResult.Error) {
                        showErrorToast(
                            getString(R.string.common_unknown_error_occurred)
                        )
                    }
                }.build()
        )

        // Results without a value are dropped; otherwise the provided intent is started.
        downloadAndSharer.observe(this) { result ->
            result.valueOr(null)?.let { startActivity(it) }
        }
    }

    /**
     * Only isOverDraftActive == true shows the section; false or null hides it.
     */
    private fun setupOverDraft(overDraft: AccountDetails.OverDraft) {
        if (overDraft.isOverDraftActive == true) {
            binding.listBinding.root.visibility = View.VISIBLE

            (binding.listBinding.recyclerView.adapter as OverDraftAdapter)
                .item = overDraft
        } else {
            binding.listBinding.root.visibility = View.GONE
        }
    }

    private fun trackTransactionType(type: TransferType) {
        // WITHIN_BANK, WITHIN_GEORGIA and FOREIGN share one action name; types not listed log
        // nothing.
        when (type) {
            TransferType.BETWEEN_MY_ACCOUNTS -> {
                analyticsHelper.logUiEvent(
                    event = "transfer_from_account_page",
                    action = "click_on_transfer_to_own_accounts_from_account_page"
                )
            }

            TransferType.CONVERSION -> {
                analyticsHelper.logUiEvent(
                    event = "transfer_from_account_page",
                    action = "click_on_transfer_to_currency_exchange_from_account_page"
                )
            }

            TransferType.WITHIN_BANK, TransferType.WITHIN_GEORGIA, TransferType.FOREIGN -> {
                analyticsHelper.logUiEvent(
                    event = "transfer_from_account_page",
                    action = "click_on_transfer_to_someone_from_account_page"
                )
            }

            TransferType.TREASURY -> {
                analyticsHelper.logUiEvent(
                    event = "transfer_from_account_page",
                    action = "click_on_transfer_to_treasury_from_account_page"
                )
            }

            else -> Unit
        }
    }

    /**
     * Runs on every Success and on every Error, each time attaching a ToolbarScrollBinder between
     * the toolbar and scrollView.
     */
    private fun applyTheme(theme: Background.Theme?) {
        val toolbar = binding.toolbar

        ToolbarScrollBinder(
            toolbarView = toolbar,
            target = binding.scrollView,
        ).attach()

        // A null theme, as on error, uses the default control color.
        val value = when (theme) {
            null -> R.color.controls_default
            Background.Theme.LIGHT -> R.color.controls_light
            Background.Theme.DARK -> R.color.controls_dark
        }

        toolbar.setControlsUnfillColor(ContextCompat.getColor(this, value))
        // Same rule as the fill listener: a filled toolbar gives null, otherwise true only for
        // LIGHT.
        val statusBarValue = if (toolbar.isFilled()) null else theme == Background.Theme.LIGHT
        setLightStatusBar(statusBarValue)
    }

    /**
     * The action button shown here is the retry button that sets firstLoad and refreshes.
     */
    private fun showErrorState() = binding.run {
        headerBinding.description.text = getString(R.string.account_details_error)
        headerBinding.actionButton.visibility = View.VISIBLE
        skeletonLoader.showEmptyPage()
    }

    /**
     * The local value flips first, so the icon changes at once, and then the new value is sent to
     * the ViewModel.
     */
    private fun toggleFavorite() {
        isDefault = !isDefault
        viewModel.setDefault(isDefault)
    }

    private fun updateFavoriteIcon(isFavorite: Boolean) {
        val toolbar = binding.toolbar
        // If the menu item has no action button, the icon is left unchanged.
        val menuItem = toolbar.menu.findItem(R.id.action_favorite)
        menuItem.actionButton()?.setButtonIcon(
            ImageLoader.getDrawable(
                toolbar.context,
                if (isFavorite)
                    R.drawable.ic_favorite_filled
                else
                    R.drawable.ic_favorite_outline
            )
        )
    }

    // region Listeners
    override fun onLoading(isLoading: Boolean) {
        // Loading state from SCA operations is handed to the registry, as are the other calls in
        // this region.
        loadingDelegate.onLoading(isLoading)
    }

    override fun addListener(
        listener: ScaConfirmationListener,
        tag: String?
    ) {
        loadingDelegate.addListener(listener, tag)
    }

    override fun runOperation(
        operationId: String,
        operationReference: String,
        scaAuthCode: String,
        token: Any?,
        tag: String?,
    ) {
        loadingDelegate.runOperation(operationId, operationReference, scaAuthCode, token, tag)
    }

    override fun onConfirmation(confirmation: ConfirmationModel, tag: String?) {
        loadingDelegate.onConfirmation(confirmation, tag)
    }

    override fun onMessage(message: String, tag: String?) {
        loadingDelegate.onMessage(message, tag)
    }
    // endregion
}

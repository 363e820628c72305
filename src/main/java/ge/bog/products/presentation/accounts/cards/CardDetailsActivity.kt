/*
 * Shows one card's details screen: it loads the card by the id in its launch arguments, then binds
 * a header, an action list and a holder row, and runs card operations from that list. Each
 * operation starts with a user action (a confirmation dialog, a menu item, a banner or a list
 * click) that calls a view model submit method. The matching observer in observeData then reacts
 * to SCA being required, to authentication success and to the final result, and sends the
 * confirmation step back to the view model. Most handlers read viewModel.cardDetails and either
 * return early or throw while it is null. Google Pay work goes through googlePayClient: wallet
 * presence is rechecked on every resume and after every load, and wallet intents answer in
 * onActivityResult.
 */
package ge.bog.products.presentation.accounts.cards

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import analytics.AnalyticsHelper
import account.model.CardDetails
import account.model.DigitalCardDetails
import account.model.OperationResult
import account.model.getDisplayName
import account.model.toCardScheme
import cardname.ChangeCardNameFragment
import cardname.NameChangeListener
import app.cards.model.ChangeCardNameModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.CardHeaderBinding
import app.common.ViewProperty
import app.ui.ext.showErrorDialog
import card.digitaldetails.DigitalDetailsFragment
import card.digitaldetails.DigitalDetailsItem
import ge.bog.businessbank.presentation.HomeActivity
import ge.bog.contact.presentation.ContactActivity
import dialogs.ConfirmationDialog as DialogView
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.designsystem.components.toolbar.ToolbarView
import ge.bog.googlepay.presentation.GooglePayException
import ge.bog.shared.ViewResult
import ge.bog.shared.helper.DownloadAndSharer
import ge.bog.shared.valueOrNull
import app.wallet.provisioning.GooglePayDialog
import app.wallet.provisioning.GooglePayGateway
import app.tint.ImageSource
import ui.infobubble.style.InfoBubbleStyle
import javax.inject.Inject
import layoutbinding.OverlayTitleBinding
import navigation.events.NavigationEvent
import profiling.ProfilingScreen
import provisioning.CardData
import provisioning.ProvisioningResult
import provisioning.PushProvisioningRequest
import resources.R
import sca2.ScaListenerManager
import sca2.ScaOperationObserver
import toast.ToastUtils.showError
import toast.ToastUtils.showSuccess
import toast.ToastUtils.showToast as showInfo

/**
 * The ScaListenerManager members are delegated to a fresh ScaListenerRegistry made for each
 * activity instance; the ScaOperationObserver builders below receive this activity.
 */
@AndroidEntryPoint
class CardDetailsActivity :
    CardDetailsInjector(),
    NameChangeListener,
    ScaListenerManager by ScaListenerManager.ScaListenerRegistry() {

    /**
     * This is read lazily, but cardId is needed in onCreate, so a launch without a
     * CardDetailsArguments extra under CARD_DETAILS fails there with IllegalArgumentException from
     * requireNotNull.
     */
    private val cardDetailsArguments by lazy {
        requireNotNull(intent?.getParcelableExtra<CardDetailsArguments>(CARD_DETAILS))
    }

    private val viewModel: CardDetailsViewModel by viewModels()

    /**
     * Every operation on this screen uses the same id; it is sent with each initial request and
     * each confirmation step.
     */
    private val cardId by lazy {
        cardDetailsArguments.cardId
    }

    /**
     * Each click in the list goes to handleDetailsAction, along with the blocked flag of the item
     * that was clicked.
     */
    private val adapter by lazy {
        CardActionsAdapter { detailsItemType, isCardBlocked ->
            handleDetailsAction(detailsItemType, isCardBlocked)
        }
    }

    /**
     * Holds the last block, unblock or PIN reset confirmation dialog, so the SCA-required
     * callbacks can dismiss it before authentication starts.
     */
    private var operationConfirmDialog: DialogView? by ViewProperty()

    /**
     * Set in onCreate and cleared in onDestroy; binding below throws a NullPointerException if it
     * is read outside that span.
     */
    private var _binding: CardHeaderBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var downloadAndSharer: DownloadAndSharer

    @Inject
    lateinit var googlePayClient: GooglePayGateway

    /**
     * The binding must exist before setContentView and before setupViews and observeData touch its
     * views; the first details request is sent before the observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CardHeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.requestCardDetails(cardId)
        setupViews()
        observeData()
    }

    /**
     * Dropping the binding here stops the activity from holding the view tree after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * This runs on every resume, so a card added to or removed from the wallet while the user was
     * in another app is picked up on return; it does nothing until details are loaded.
     */
    override fun onResume() {
        super.onResume()
        checkCardInWallet()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of wallet intents started by googlePayClient come back here and are handed to
        // it, with a callback keyed by the request type.
        googlePayClient.onActivityResult(requestCode, resultCode, data, object :
            GooglePayGateway.ResultCallback {
            override fun onSuccess(requestType: GooglePayGateway.RequestType) {
                when (requestType) {
                    GooglePayGateway.RequestType.PUSH_PROVISIONING -> {
                        showSuccess(
                            this@CardDetailsActivity,
                            getString(R.string.google_pay_add_to_wallet_success),
                        )
                        // A toast and an analytics event follow only a push provisioning success.
                        analyticsHelper.logUiEvent(event = "wallet", action = "wallet_card_add_success")
                    }
                    GooglePayGateway.RequestType.CREATE_WALLET -> {
                        // Once a wallet has been created, the loaded details go to deleteCard;
                        // this throws if details are not loaded yet.
                        viewModel.deleteCard(requireNotNull(viewModel.cardDetails))
                    }
                    else -> Unit
                }
            }

            // A cancelled wallet flow shows nothing.
            override fun onCancel() = Unit

            override fun onFailure(messageResId: Int) {
                // The gateway supplies a string resource id, which is resolved here.
                showError(this@CardDetailsActivity, getString(messageResId))
            }
        })
    }

    /**
     * Called by ChangeCardNameFragment, which gets this activity as its listener in
     * onMenuItemClick.
     */
    override fun onNameChanged(name: String) {
        binding.toolbar.title = name
        // The cached details object is changed in place, and the header is rebound from it; if
        // details are null, only the toolbar title changes.
        viewModel.cardDetails?.apply {
            cardName = name
            bindCardHeader(this)
        }
        // RESULT_OK tells the caller that the name changed; returnToStatement later replaces this
        // with RESULT_CANCELED.
        setResult(RESULT_OK)
    }

    private fun observeData() {
        // Only a successful result carries an intent to start, such as a share chooser; other
        // results are ignored.
        downloadAndSharer.observe(this) { result ->
            result.valueOrNull()?.let { startActivity(it) }
        }

        viewModel.getCardDetailsLiveDataValue().observe(
            this,
            { result ->
                when (result) {
                    is ViewResult.Error -> {
                        // Both error and success stop the pull-to-refresh spinner; an error also
                        // shows the empty page with its retry button (see showSkeletonEmpty).
                        binding.refreshLayout.isRefreshing = false
                        showSkeletonEmpty()
                    }
                    ViewResult.Loading -> binding.skeletonLoader.showSkeleton()
                    is ViewResult.Success -> {
                        binding.refreshLayout.isRefreshing = false
                        binding.skeletonLoader.showContent()
                        // Only the first element of the success data is bound.
                        val requestDetails = result.data.first
                        bindCardHeader(requestDetails)
                        bindCardDetails(requestDetails)
                    }
                }
            }
        )
        // The same live data is observed a second time below under UNBLOCK_CARD; the two builders
        // differ only in tag, profiling and callbacks.
        viewModel.getCardDetailsLiveDataPublic().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<OperationResult>(this)
                .withTag(tag = BLOCK_CARD)
                .withScaRequired { _, _ -> operationConfirmDialog?.dismiss() }
                .withAuthenticationSuccess { confirmation, tempId ->
                    viewModel.submitCardBlockingOperation(
                        CardBlockOperation.BlockCardOperation.BlockCardConfirmation(
                            confirmation,
                            tempId,
                            cardId,
                        ),
                    )
                }
                .withSuccess { result, _ ->
                    when (result) {
                        is OperationResult.Success -> {
                            // After a block, the list is rebuilt with the card marked as blocked;
                            // the wallet flag comes from the default, hasCardToken().
                            updateAddToWalletState(true)
                            showSuccess(this, getString(R.string.card_block_success_message))
                        }
                        is OperationResult.Error ->
                            showError(this, getString(R.string.common_unknown_error_occurred))
                    }
                }
                .build(),
        )
        // Unlike blocking, unblocking also supplies a profiling session id from the
        // M4B_CARD_UNBLOCK screen.
        viewModel.getCardDetailsLiveDataPublic().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<OperationResult>(this)
                .withTag(tag = UNBLOCK_CARD)
                .withTmxSessionIdProvider { viewModel.getProfilingResult(ProfilingScreen.fromKey("M4B_CARD_UNBLOCK")) }
                .withScaRequired { _, _ -> operationConfirmDialog?.dismiss() }
                .withAuthenticationSuccess { confirmation, tempId ->
                    viewModel.submitCardBlockingOperation(
                        CardBlockOperation.UnblockCardOperation.UnblockCardConfirmation(
                            confirmation,
                            tempId,
                            cardId,
                        ),
                    )
                }
                .withSuccess { result, _ ->
                    when (result) {
                        is OperationResult.Success -> {
                            // After an unblock, the list is rebuilt with blocked set to false.
                            updateAddToWalletState(false)
                            showSuccess(this, getString(R.string.card_unblock_success_message))
                        }
                        is OperationResult.Error ->
                            showError(this, getString(R.string.common_unknown_error_occurred))
                    }
                }
                .build(),
        )
        // There is no SCA-required handler here, because onCardInfoClick submits this operation
        // without opening a confirmation dialog.
        viewModel.getDigitalCardDetailsOperationLiveData().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<DigitalCardDetails>(this)
                .withTag(tag = DIGITAL_CARD_DETAILS)
                .withTmxSessionIdProvider { viewModel.getProfilingResult(ProfilingScreen.fromKey("M4B_CARD_DETAILS")) }
                .withAuthenticationSuccess { confirmation, tempId ->
                    viewModel.submitDigitalCardDetailsOperation(
                        DigitalCardDetailsOperation.DigitalCardDetailsConfirmation(
                            confirmation,
                            cardId,
                            viewModel.getCardHolderName(),
                            tempId,
                        ),
                    )
                }
                .withSuccess { result, _ ->
                    DigitalDetailsFragment.newInstance(
                        DigitalDetailsItem(viewModel.cardDetails, result),
                    ).show(supportFragmentManager, null)
                }
                .build(),
        )
        // The first step is sent from showResetPinConfirmation; here the confirmed step is sent
        // after authentication.
        viewModel.getResetCardPinLiveDataValue().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<OperationResult>(this)
                .withTag(tag = RESET_CARD_PIN)
                .withScaRequired { _, _ -> operationConfirmDialog?.dismiss() }
                .withAuthenticationSuccess { confirmation, tempId ->
                    viewModel.submitResetPinOperation(
                        ResetCardPinOperation.ResetCardPinConfirmation(confirmation, cardId, tempId),
                    )
                }
                .withSuccess { result, _ ->
                    when (result) {
                        is OperationResult.Success ->
                            showSuccess(this, getString(R.string.card_reset_pin_code_success_message))
                        is OperationResult.Error ->
                            showError(this, getString(R.string.common_unknown_error_occurred))
                    }
                }
                .build(),
        )
        // Wallet info arrives as a pair of card data and wallet info; its two ids start
        // provisioning for that card.
        viewModel.getWalletInfoLiveData().observe(
            this,
        ) { result ->
            when (result) {
                is ViewResult.Success -> {
                    val (cardData, walletInfo) = result.data
                    viewModel.startProvisioning(
                        walletId = walletInfo.walletId,
                        hardwareId = walletInfo.hardwareId,
                        cardData = cardData,
                    )
                }
                is ViewResult.Error -> {
                    // Only a GooglePayException has a code to match. Code 15002 starts wallet
                    // creation, and code 17 shows a short error. Any other code, a null code, or
                    // any other error type opens the error dialog.
                    when ((result.error as? GooglePayException)?.errorCode) {
                        15002 -> googlePayClient.createWallet(this)
                        17 -> showError(this, getString(R.string.google_pay_cannot_add_error))
                        else -> showErrorDialog(result)
                    }
                }
                // Loading shows nothing for this flow.
                ViewResult.Loading -> Unit
            }
        }
        // After authentication the confirmation is passed to showConfirmation. On success, only a
        // Success status starts provisioning; an Error status shows its own message, or a generic
        // one when that message is null, and a Warning does nothing.
        viewModel.getProvisioningLiveData().observe(
            this,
            ScaOperationObserver.ScaOperationObserverBuilder<PushProvisioningRequest>(this)
                .withTag(tag = GET_PUSH_PROVISIONING)
                .withTmxSessionIdProvider {
                    // The profiling result for the wallet-add screen gives the session id for this
                    // request.
                    viewModel.getProfilingResult(ProfilingScreen.fromKey("M4B_ADD_CARD_TO_GOOGLE_WALLET"))
                }
                .withAuthenticationSuccess { confirmation, _ ->
                    viewModel.showConfirmation(confirmation)
                }
                .withSuccess { result, _ ->
                    when (val status = result.status) {
                        is ProvisioningResult.Success -> startPushProvisioning(
                            requireNotNull(result.cardData) { "cardData == null" },
                            result,
                        )
                        is ProvisioningResult.Error -> showError(
                            this,
                            status.message ?: getString(R.string.common_unknown_error_occurred),
                        )
                        is ProvisioningResult.Warning -> Unit
                    }
                }
                .build(),
        )

        // A result is ignored while details are null, because the blocked flag has to come from
        // the loaded card.
        viewModel.getCheckCardInWalletLiveDataPublic().observe(this) { result ->
            val card = viewModel.cardDetails ?: return@observe
            when (result) {
                is ViewResult.Success -> {
                    val isCardInWallet = viewModel.hasCardToken()
                    // The banner shows only when no card token is held; bindCardDetails hides it
                    // first, so it stays hidden until this check succeeds.
                    binding.buttonRow.bannerCardGooglePay.isVisible = !isCardInWallet
                    updateAddToWalletState(card.blocked, isCardInWallet)
                }
                is ViewResult.Error -> {
                    // A failed check counts as not added, so the list offers the add action, and
                    // the banner stays as it was last set.
                    updateAddToWalletState(card.blocked, isCardAdded = false)
                }
                ViewResult.Loading -> Unit
            }
        }
    }

    /**
     * The banner listeners are wired first, and then the toolbar, the retry button, pull to
     * refresh and the action list.
     */
    private fun setupViews() {
        setupGooglePayBanner()
        with(binding) {
            with(toolbar) {
                // Back navigation goes through onBackPressed, so the normal back handling applies.
                setNavigationOnClickListener { onBackPressed() }
                inflateMenu(R.menu.card_menu)
                setOnMenuItemClickListener { onMenuItemClick(this, it) }
            }
            with(headerBinding) {
                // The retry button on the empty page repeats the details request.
                actionButton.setOnClickListener { viewModel.requestCardDetails(cardId) }
            }
            with(refreshLayout) {
                setProgressViewOffset(false, 0, resources.getDimensionPixelSize(R.dimen.refresh))
                // The spinner is cleared on the next frame whatever the request returns, so the
                // skeleton loader, not the spinner, shows progress.
                setOnRefreshListener {
                    viewModel.requestCardDetails(cardId)
                    post { isRefreshing = false }
                }
            }
            with(headerSection) {
                OverlayTitleBinding.bind(overlay).textView.setText(R.string.card_details_title)
                // If the divider drawable cannot be found, requireNotNull throws while the screen
                // is being set up.
                recyclerView.addItemDecoration(
                    LinearDividerItemDecoration(
                        requireNotNull(
                            ContextCompat.getDrawable(
                                recyclerView.context,
                                R.drawable.divider,
                            ),
                        ),
                        true,
                        false,
                    ),
                )
                recyclerView.adapter = adapter
            }
        }
    }

    /**
     * True is returned for every item, including ids that match neither branch, so every click
     * counts as handled.
     */
    private fun onMenuItemClick(toolbar: ToolbarView, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.change_name -> {
                // Renaming is offered only after details have loaded; otherwise the tap does
                // nothing.
                viewModel.cardDetails.takeIf { it != null }?.let {
                    ChangeCardNameFragment.newInstance(
                        ChangeCardNameModel(cardId, viewModel.getCardNumber()),
                        this,
                    ).show(supportFragmentManager, "changeNameActionSheet")
                }
            }
            R.id.contact -> {
                // The contact screen is started from the toolbar's context.
                ContactActivity.Launcher.start(toolbar.context)
            }
        }
        return true
    }

    private fun setupGooglePayBanner() {
        val bannerCardGooglePay = binding.buttonRow.bannerCardGooglePay
        // The banner keeps its button and cannot be closed; it is hidden or shown only by the
        // wallet check.
        bannerCardGooglePay.setButtonVisible(true)
        bannerCardGooglePay.setCloseButtonVisible(false)
        bannerCardGooglePay.setShowMoreClickListener {
            GooglePayDialog.newInstance().show(supportFragmentManager, null)
        }
        // An image tap is logged, and then the loaded details go to deleteCard, which throws if
        // none are loaded.
        bannerCardGooglePay.setImageClickListener {
            analyticsHelper.logUiEvent(
                event = "wallet",
                action = "click_on_wallet_from_card_details",
            )
            viewModel.deleteCard(requireNotNull(viewModel.cardDetails))
        }

        // The lambda passed here also sends the loaded details to deleteCard.
        GooglePayDialog.show(supportFragmentManager, this) {
            viewModel.deleteCard(requireNotNull(viewModel.cardDetails))
        }
    }

    /**
     * Called from onResume and from bindCardDetails, so the check runs after the first load and on
     * every later resume.
     */
    private fun checkCardInWallet() {
        val card = viewModel.cardDetails ?: return
        // canAddToGooglePay must be exactly true; null counts as false. When the check is skipped,
        // the banner and the list keep their last state.
        if (card.canAddToGooglePay == true && viewModel.isGooglePayAvailable()) {
            viewModel.submitWalletCardData(card)
        }
    }

    /**
     * Used both on load and after a rename, so every header field is set here from the details
     * object.
     */
    private fun bindCardHeader(card: CardDetails): Unit = with(binding) {
        contentLoader.isVisible = true
        cardHeader.apply {
            setCardTitle(card.getDisplayName())
            setCardAccountNumber(
                getString(
                    R.string.card_number_mask,
                    card.lastFourDigits.takeLast(n = 4),
                ),
            )
            setCardImage(ImageSource.UrlImage(card.icon ?: ""))
            // A null digital flag counts as not digital, so no badge is shown.
            setShowCardImageBadge(card.digitalCard ?: false)
            setCardImageBadgeTitle(getString(R.string.card_image_badge))
            cardInfoButton.setButtonText(getString(R.string.card_info_button))
            cardInfoButton.setOnClickListener { onCardInfoClick(card) }
            when {
                // Expired takes precedence over expiresIn. With expired false and expiresIn 3, the
                // negative style shows the expires-in text with "3"; if both are unset, the info
                // style shows expDate.
                card.expired == true -> {
                    setSubtitleState(InfoBubbleStyle.NEGATIVE)
                    setSubtitleText(getString(R.string.card_expired))
                }
                card.expiresIn != null -> {
                    setSubtitleState(InfoBubbleStyle.NEGATIVE)
                    setSubtitleText(
                        getString(
                            R.string.card_expires_in,
                            "${card.expiresIn}",
                        ),
                    )
                }
                else -> {
                    setSubtitleState(InfoBubbleStyle.INFO)
                    setSubtitleText(card.expDate)
                }
            }
        }
    }

    /**
     * Digital details are requested only when isCardHolder is exactly true; null or false shows
     * the permission message.
     */
    private fun onCardInfoClick(card: CardDetails) {
        if (card.isCardHolder == true) {
            viewModel.submitDigitalCardDetailsOperation(
                DigitalCardDetailsOperation.DigitalCardDetails(cardId, viewModel.getCardHolderName()),
            )
        } else {
            showInfo(this, getString(R.string.card_details_permission_error))
        }
    }

    /**
     * The banner is hidden before the wallet check, which can show it again; the check runs last,
     * after the list item has been submitted.
     */
    private fun bindCardDetails(card: CardDetails) {
        with(binding) {
            toolbar.title = card.getDisplayName()
            adapter.submitItem(ActionViewItem(card))
            actionBar.twoLineText.apply {
                setTitle(getString(R.string.card_info_title))
                setText(card.cardHolderName)
            }
            buttonRow.bannerCardGooglePay.isVisible = false
        }
        checkCardInWallet()
    }

    /**
     * The empty text and the retry button replace the skeleton when loading fails.
     */
    private fun showSkeletonEmpty() {
        with(binding) {
            headerBinding.description.text = getString(R.string.empty_card_details)
            headerBinding.actionButton.visibility = View.VISIBLE
            skeletonLoader.showEmptyPage()
        }
    }

    /**
     * The positive button sends the first reset step and shows progress on that button. The dialog
     * stays open until the SCA-required callback dismisses it through operationConfirmDialog.
     */
    private fun showResetPinConfirmation() {
        DialogView().apply {
            isCancelable = true
            setTitle(this@CardDetailsActivity.getString(R.string.reset_pin_title))
            setMessage(this@CardDetailsActivity.getString(R.string.reset_pin_message))
            setDialogType(DialogView.DialogType.TITLE_TWO_BUTTON)
            setPositiveButtonText(this@CardDetailsActivity.getString(R.string.reset_pin_positive))
            setNegativeButtonText(this@CardDetailsActivity.getString(R.string.reset_pin_negative))
            setOnPositiveButtonClick { progressButton ->
                progressButton.isLoading = true
                viewModel.submitResetPinOperation(
                    ResetCardPinOperation.ResetCardPin(cardId),
                )
            }
            setOnNegativeButtonClick { dismiss() }
            show(supportFragmentManager, null)
            operationConfirmDialog = this
        }
    }

    /**
     * Starts the wallet's push provisioning intent; a result of type PUSH_PROVISIONING is handled
     * in onActivityResult.
     */
    private fun startPushProvisioning(
        cardData: CardData,
        pushProvisioningObject: PushProvisioningRequest
    ) {
        googlePayClient.pushProvisioning(this, cardData, pushProvisioningObject)
    }

    /**
     * The default for isCardAdded is read from hasCardToken() at each call, and a null blocked
     * flag counts as not blocked. For example, a block success passes (true, hasCardToken()).
     */
    private fun updateAddToWalletState(isCardBlocked: Boolean?, isCardAdded: Boolean = viewModel.hasCardToken()) {
        adapter.submitItem(
            ActionViewItem(
                viewModel.cardDetails,
                isCardBlocked ?: false,
                isCardAdded,
            ),
        )
    }

    private fun returnToStatement() {
        // RESULT_CANCELED is set before finishing. The home screen below is brought back to the
        // front, closing the screens above it (this one too), and a refresh event is then posted so
        // it shows and reloads the statement.
        setResult(RESULT_CANCELED)
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
        // finish() only schedules destruction, so the view model is still there to post the event.
        viewModel.postEvent(NavigationEvent.RefreshEvent)
    }

    /**
     * Any action not matched here throws IllegalStateException with ERROR_ACTION.
     */
    private fun handleDetailsAction(detailsItemType: CardAction, isCardBlocked: Boolean?) {
        when (detailsItemType) {
            CardAction.ACTION_STATEMENT -> returnToStatement()
            CardAction.ACTION_CHANGE_PIN -> showResetPinConfirmation()
            CardAction.ACTION_BLOCK_CARD -> {
                // Blocking is offered only when the item knows the blocked state; a null flag does
                // nothing.
                isCardBlocked?.let { showCardBlockingConfirmation(it) }
            }
            CardAction.ACTION_SHARE -> shareCard()
            CardAction.ACTION_ADD_TO_WALLET -> {
                val card = requireNotNull(viewModel.cardDetails)
                // This requires loaded details and returns silently when no card token is held; a
                // null card type throws from requireNotNull.
                val token = viewModel.cardToken ?: return

                googlePayClient.deleteWalletCard(token, requireNotNull(card.cardType).toCardScheme())
            }
            else -> error(ERROR_ACTION)
        }
    }

    /**
     * Sharing happens only when a share URL came in the launch arguments; the shared intent comes
     * back through the downloadAndSharer observer.
     */
    private fun shareCard() {
        val sharedPremiumCardUrl = cardDetailsArguments.shareUrl
        if (sharedPremiumCardUrl != null) {
            downloadAndSharer.share(sharedPremiumCardUrl, getString(R.string.share_card))
        }
    }

    private fun showCardBlockingConfirmation(isCardBlocked: Boolean) {
        // A blocked card gets the unblock operation, and any other card gets the block operation;
        // this choice also picks the dialog texts and the SCA observer tag used later.
        val cardBlockOperation = when {
            isCardBlocked -> CardBlockOperation.UnblockCardOperation.UnblockCard(cardId)
            else -> CardBlockOperation.BlockCardOperation.BlockCard(cardId)
        }

        DialogView().apply {
            when (cardBlockOperation) {
                is CardBlockOperation.BlockCardOperation -> {
                    isCancelable = true
                    setTitle(this@CardDetailsActivity.getString(R.string.block_card_title))
                    setMessage(this@CardDetailsActivity.getString(R.string.block_card_message))
                    setDialogType(DialogView.DialogType.TITLE_TWO_BUTTON)
                    setPositiveButtonText(this@CardDetailsActivity.getString(R.string.block_card_positive))
                    setNegativeButtonText(this@CardDetailsActivity.getString(R.string.block_card_negative))
                }
                is CardBlockOperation.UnblockCardOperation -> {
                    isCancelable = true
                    setTitle(this@CardDetailsActivity.getString(R.string.unblock_card_title))
                    setMessage(this@CardDetailsActivity.getString(R.string.unblock_card_message))
                    setDialogType(DialogView.DialogType.TITLE_TWO_BUTTON)
                    setPositiveButtonText(this@CardDetailsActivity.getString(R.string.unblock_card_positive))
                    setNegativeButtonText(this@CardDetailsActivity.getString(R.string.unblock_card_negative))
                }
            }
            // The positive button sends only the first step; the confirmation step is sent by the
            // BLOCK_CARD or UNBLOCK_CARD observer after authentication.
            setOnPositiveButtonClick { progressButton ->
                progressButton.isLoading = true
                viewModel.submitCardBlockingOperation(cardBlockOperation)
            }
            setOnNegativeButtonClick { dismiss() }
            show(supportFragmentManager, null)
            // Stored so the SCA-required callback can dismiss this dialog.
            operationConfirmDialog = this
        }
    }

    companion object {
        /**
         * Key of the launch extra read by cardDetailsArguments.
         */
        private const val CARD_DETAILS = "cardDetails"
        /**
         * The tags below label the SCA observers in observeData, one per operation.
         */
        private const val BLOCK_CARD = "BlockCard"
        private const val UNBLOCK_CARD = "UnblockCard"
        private const val DIGITAL_CARD_DETAILS = "DigitalCardDetails"
        private const val RESET_CARD_PIN = "ResetCardPinCode"
        private const val GET_PUSH_PROVISIONING = "GetPushProvisioning"
        /**
         * Message of the IllegalStateException thrown for an unmatched action.
         */
        private const val ERROR_ACTION = "No action detected"
    }
}

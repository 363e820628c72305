/*
 * Hosts the main tabbed screen: a ViewPager2 with swiping turned off, whose pages come from the
 * ordered tabFactories map keyed by bottom-menu item ids. Menu selection drives the pager, and
 * page changes check the matching menu item. Each page gets a PagerFragmentNavigationHandler that
 * routes back presses and reports child visibility through one shared callback. onCreate observes
 * view-model live data for feedback user data, feedback prompts, badge counts, banner popups and
 * clipboard toasts, and maps NavigationRouter events to tab switches or the QR scanner. Dialogs
 * and the notification permission request are queued through the ResultDispatcher exitController,
 * and each one calls requestNext when it is dismissed or answered.
 */
package ge.bog.businessbank.presentation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsHelper
import auth.flow.AuthNavigator
import bannermodel.BannerPopup
import dornetec.DorneTecDialogBuilder
import app.clipboard.ClipboardState
import app.util.IndexedLinkedHashMap
import app.util.ClipboardUtils
import app.common.FragmentDismissHelper
import app.common.ResultDispatcher
import app.res.ids.AuthScreenConfig
import app.signing.tabs.DashboardFragment
import app.deeplink.ExternalEventRouter
import app.deeplink.NotificationEvent
import app.ui.ext.getBooleanExtraAndRemove
import app.ui.ext.runWhenWindowFocused
import app.feedback.FeedbackDestination
import app.feedback.ZalbetiaData
import app.feedback2.FeedbackDisplayFactory
import ge.bog.businessbank.R
import ge.bog.designsystem.components.navigation.NavigationMenuView
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView
import ge.bog.qrauthorization.presentation.scanner.ScanResultContract
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.transfers.presentation.transfer.TransferActivity
import ui.home.ActivityHomeBinding
import illustration.ToastAppearance
import illustration.ToastNotificationArguments
import illustration.ToastNotificationFragment
import illustration.VisualContent
import app.analytics3.ModuleLogTracker
import io.ToastIconStyle
import logging.Logger
import app.zalbetia.ZalbetiaHelper
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter
import app.summary.ui.ProductsFragment
import com.journeyapps.barcodescanner.ScanIntentResult as QrScanResult
import com.journeyapps.barcodescanner.ScanOptions as QrScannerRequest
import settings.SettingsFragment
import app.statement.list.OperationsFragment
import app.templates.delete.TemplatesFragment
import app.tint.ColorSource
import app.tint.ImageSource
import toast.ToastUtils
import app.transfer3.TransferCategory
import util.LinkOpener
import app.wallet.provisioning.GooglePayGateway

class HomeActivity : BusinessBankActivity() {

    /**
     * Builds each tab fragment from tabFactories by position and keeps the navigation handler
     * attached to it, so refreshPage can later reset that page. The item count and the order both
     * follow tabFactories, so pager positions match map indexes.
     */
    private class PagerAdapter(
        activity: FragmentActivity,
        private val navigationCallback: PagerFragmentNavigationHandler.Callback,
    ) : FragmentStateAdapter(activity) {

        private val onBackPressedDispatcher = activity.onBackPressedDispatcher
        /**
         * Keyed by pager position and filled only in createFragment. A page that the adapter
         * creates again replaces its earlier handler under the same key.
         */
        private val pageHandlers = SparseArray<PagerFragmentNavigationHandler>()

        fun refreshPage(position: Int) {
            // Called when the user reselects the current tab. It returns that tab to its root by
            // popping every child fragment its handler manages.
            pageHandlers[position].popAllChildFragments()
        }

        override fun getItemCount(): Int = tabFactories.size

        override fun createFragment(position: Int): Fragment {
            // valueAt depends on tabFactories keeping insertion order. For example, position 2
            // creates OperationsFragment for R.id.statements.
            val fragment = tabFactories.valueAt(position).create()
            // Connects the new fragment to the activity's back dispatcher and to the
            // activity-level callback defined in onCreate.
            val handler = PagerFragmentNavigationHandler.create(fragment, onBackPressedDispatcher, navigationCallback)
            pageHandlers.put(position, handler)
            return fragment
        }
    }

    /**
     * These lateinit fields are not assigned in this class. They must be set before onCreate,
     * which reads zalbetiaHelper, navigationController and others; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var zalbetiaHelper: ZalbetiaHelper
    lateinit var navigationController: NavigationRouter
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var appInsightsHelper: ModuleLogTracker
    lateinit var googlePayClient: GooglePayGateway
    lateinit var notificationDispatcher: ExternalEventRouter

    /**
     * Non-null only from onCreate until onDestroy. getBinding throws IllegalStateException outside
     * that window.
     */
    private var binding: ActivityHomeBinding? = null
    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Created at construction with this activity as its lifecycle owner. It runs canExitApp first,
     * then shouldRequestPermission, waiting one second between actions.
     */
    private val exitController = createExitController()
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val qrScannerLauncher = registerForActivityResult(ScanResultContract(), ::handleQrResult)
    /**
     * The grant result is ignored; the answer only moves the exitController queue on.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { onNotificationPermissionResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing session is marked expired in both sessionManager and redirectViewModel, and
        // setup still continues.
        if (AuthNavigator.isSessionMissing()) {
            sessionManager.setSessionExpired(true)
            redirectViewModel.update(isSessionExpired = true)
        }

        // Clears any earlier feedback user data. The real data is set again once
        // zalbetiaDataLiveData delivers a Success.
        zalbetiaHelper.setUserData(null)

        // These observers are registered before the view is inflated. LiveData delivers values
        // only once the lifecycle is at least STARTED, so by then getBinding returns the inflated
        // binding.
        viewModel.zalbetiaData.observe(this, ::onAccountState)
        viewModel.feedbackPermission.observe(this, ::onUpdateState)
        viewModel.notificationsCount.observe(this, ::onCountChanged)
        viewModel.templatesWithDebts.observe(this, ::onTemplatesLoaded)

        // binding
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        getBinding().viewPager.apply {
            // Swiping is off, so pages change only through menu taps, navigation events and the
            // back callback. Keeping every tab offscreen holds all pages alive once created, which
            // preserves their child back stacks across tab switches.
            isUserInputEnabled = false
            offscreenPageLimit = tabFactories.size
        }

        val callback = object : PagerFragmentNavigationHandler.Callback {
            // On any tab other than home, back jumps to home and returns true. On home it returns
            // false. For example, back on statements (index 2) moves to index 0.
            override fun canNavigateBack(): Boolean =
                (getBinding().viewPager.currentItem != homeTabIndex).also { canNavigate ->
                    if (canNavigate) getBinding().viewPager.setCurrentItem(homeTabIndex, false)
                }

            // Only the page the user can see updates the flag: shouldShow becomes false while that
            // page has child fragments pushed.
            override fun onVisibilityChanged(fragment: Fragment, isVisibleForUser: Boolean, hasChildren: Boolean) {
                if (isVisibleForUser) {
                    viewModel.setShouldShow(!hasChildren)
                }
            }

            // Back on the home tab with nothing left to pop sends the task to the background
            // instead of finishing the activity.
            override fun onBackFallback() {
                moveTaskToBack(true)
            }
        }

        val adapter = PagerAdapter(this, callback)
        getBinding().viewPager.apply {
            setAdapter(adapter)
            // Turns off the pager's own saved state, so after recreation it does not restore the
            // current item from it; the start page is set explicitly further down.
            setSaveEnabled(false)
        }

        with(getBinding().navigationMenu) {
            // Logs one analytics event per tab, then finds the page index. Reselecting a tab
            // resets it to its root, while a new selection switches pages without animation.
            // Returning true accepts the selection.
            onNavigationItemSelectedListener = NavigationMenuView.OnNavigationItemSelectedListener { item, reselected ->
                when (item.itemId) {
                // log analytics
                    R.id.dashboard -> analyticsHelper.logUiEvent(event = "navigation", action = "open_tab", label = "home")
                    R.id.products -> analyticsHelper.logUiEvent(event = "navigation", action = "open_tab", label = "product")
                    R.id.statements -> {
                        analyticsHelper.logUiEvent(event = "navigation", action = "open_tab", label = "transactions")
                        // The statements tab also counts a module view for
                        // LauncherType.MODULE_STATEMENTS.
                        appInsightsHelper.incrementViewCount(LauncherType.MODULE_STATEMENTS)
                    }
                    R.id.settings -> analyticsHelper.logUiEvent(event = "navigation", action = "open_tab", label = "settings")
                    R.id.transfer_payment -> analyticsHelper.logUiEvent(event = "navigation", action = "open_tab", label = "transfer")
                }
                // indexOf gives the position in tabFactories. For example, R.id.settings gives 3.
                val pageIndex = tabFactories.indexOf(item.itemId)
                when {
                    reselected -> adapter.refreshPage(pageIndex)
                    else -> getBinding().viewPager.setCurrentItem(pageIndex, false)
                }
                true
            }
        }

        // Keeps the menu in step when the page changes from code, such as selectTab or the back
        // callback. For example, position 4 checks R.id.transfer_payment.
        getBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val menuId = tabFactories.keyAt(position)
                getBinding().navigationMenu.setCheckedItem(menuId)
            }
        })

        // DismissEvent returns to the dashboard, and RefreshEvent switches to statements.
        navigationController.observeEvent(this, NavigationEvent.DismissEvent::class.java) {
            selectTab(R.id.dashboard)
        }
        navigationController.observeEvent(this, NavigationEvent.RefreshEvent::class.java) {
            selectTab(R.id.statements)
        }
        // Re-posts the product type as ProductOpenedEvent before switching to the products tab.
        navigationController.observeEvent(this, NavigationEvent.ProductSelectedEvent::class.java) { event ->
            navigationController.postEvent(NavigationEvent.ProductOpenedEvent(event.productType))
            selectTab(R.id.products)
        }
        // CancelEvent opens the QR scanner and logs the click; the scan result arrives in
        // handleQrResult.
        navigationController.observeEvent(this, NavigationEvent.CancelEvent::class.java) {
            qrScannerLauncher.launch(QrScannerRequest())
            analyticsHelper.logUiEvent(event = "qr_auth", action = "click_open_scanner")
        }

        // handle intent's action
        val isLanguageChanged = intent.getBooleanExtraAndRemove("language_changed", false)
        // When the language_changed flag is set, the activity starts on the settings tab.
        // Otherwise it starts on the position the menu has selected.
        val initialPageIndex = when {
            isLanguageChanged -> tabFactories.indexOf(R.id.settings)
            else -> getBinding().navigationMenu.selectedItemPosition
        }
        getBinding().viewPager.setCurrentItem(initialPageIndex, false)

        // Clipboard state drives the transfer toast: Show displays it, Hidden removes it.
        viewModel.state.observe(this, ::showTransferToast)

        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // The clipboard is checked on every resume, and the toast is hidden on every
                // pause.
                checkPermissionOnStart()
            }
            override fun onPause(owner: LifecycleOwner) {
                viewModel.hide()
            }
        })

        viewModel.dorneTecLiveData.observe(this, ::onShowDialogState)
        // Starts the exitController queue: the pending auth dialog first, then the notification
        // permission request.
        exitController.requestNext()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view binding; any later getBinding call throws.
        binding = null
    }

    private fun getBinding(): ActivityHomeBinding = checkNotNull(binding)

    /**
     * Returns true only when it launched the request on API 33 or higher. Below that,
     * POST_NOTIFICATIONS needs no runtime request, so it returns false and the queue moves
     * straight on.
     */
    private fun requestNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            true
        } else {
            false
        }
    }

    private fun onNotificationPermissionResult(granted: Boolean) {
        exitController.requestNext()
    }

    private fun createExitController(): ResultDispatcher {
        // Actions run one after another. An action that returns false has shown UI and waits for
        // requestNext before the next one runs.
        return ResultDispatcher.Builder()
            .setLifecycleOwner(this)
            .setDelay(delayMillis = 1000L)
            .addAction(action = ::canExitApp)
            .addAction(action = ::shouldRequestPermission)
            .build()
    }

    /**
     * Returns false after showing a pending dialog, which pauses the queue until that dialog's
     * dismissal calls requestNext.
     */
    private fun canExitApp(it: ResultDispatcher.DispatchParcel): Boolean {
        return !showPendingDialog()
    }

    /**
     * Returns false once the permission dialog is launched; onNotificationPermissionResult then
     * continues the queue.
     */
    private fun shouldRequestPermission(it: ResultDispatcher.DispatchParcel): Boolean {
        return !requestNotificationPermission()
    }

    private fun showPendingDialog(): Boolean {
        // With no pending dialog from AuthScreenConfig, it returns false and shows nothing. The
        // dialog is shown with a null tag.
        val dialog = AuthScreenConfig.getPendingDialog() ?: return false
        dialog.show(supportFragmentManager, null)
        FragmentDismissHelper.runOnDismiss(supportFragmentManager, dialog, onDismiss = exitController::requestNext)
        return true
    }

    private fun selectTab(@IdRes menuId: Int) {
        val pageIndex = tabFactories.indexOf(menuId)
        getBinding().viewPager.setCurrentItem(pageIndex, false)
    }

    /**
     * Reads the clipboard text and passes it to the view model.
     */
    private fun checkPermissionOnStart() {
        // On API 29+ the clipboard is read only once the window has focus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Both branches pass the current clipboard text to setClipText; only when it is read
            // differs.
            runWhenWindowFocused {
                viewModel.setClipText(ClipboardUtils.getClipText(this))
            }
        } else {
            viewModel.setClipText(ClipboardUtils.getClipText(this))
        }
    }

    /**
     * Any ClipboardState other than Show or Hidden changes nothing.
     */
    private fun showTransferToast(transferToast: ClipboardState) {
        when {
            transferToast is ClipboardState.Show -> {
                val account = transferToast.recipientAccountNumber
                val message = getString(R.string.transfer_toast_notification_text)
                val actionLabel = getString(R.string.transfer_toast_notification_button)
                val badge = ToastIconStyle.Style(
                    icon = ImageSource.ColorResSource(R.drawable.icons_24_card_debit_fill),
                    backgroundColor = ColorSource.ResourceColor(R.color.color_negative_solid_df_500),
                    tint = ColorSource.ResourceColor(R.color.color_negative_solid_df_500),
                )
                val appearance = ToastAppearance.CustomAppearance(
                    visualContent = VisualContent.Badge(style = badge),
                    replaceMessageBackgroundColor = ColorSource.ResourceColor(R.color.color_invert_background_layer),
                    additionTextColor = ColorSource.ResourceColor(R.color.color_invert_component_tr_25)
                )
                // The toast hides its close button, so the action button is the visible way to
                // respond.
                val toastArgs = ToastNotificationArguments(
                    descriptionText = message,
                    applyButtonText = actionLabel,
                    closeButtonVisibility = false,
                    appearance = appearance,
                )
                val fragment = ToastNotificationFragment.FACTORY.create(toastArgs).apply {
                    // Both listeners first pass the shown account number to dismissClip. Apply
                    // then also opens the transfer screen.
                    setApplyListener { onTransferToastAction(transferToast) }
                    setCloseListener { onTransferToastDismiss(transferToast) }
                }
                getBinding().toastContainer.showToast(fragment)
            }
            transferToast is ClipboardState.Hidden -> {
                getBinding().toastContainer.dismissToast()
            }
        }
    }

    private fun onTransferToastAction(transferToast: ClipboardState.Show) {
        viewModel.dismissClip(transferToast.recipientAccountNumber)
        // Opens a WITHIN_GEORGIA transfer with no template and the recipient account filled in
        // from the clipboard.
        TransferActivity.start(
            context = this,
            transferType = TransferCategory.WITHIN_GEORGIA,
            templateId = null,
            recipientAccount = transferToast.recipientAccountNumber,
        )
    }

    private fun onTransferToastDismiss(transferToast: ClipboardState.Show) {
        viewModel.dismissClip(transferToast.recipientAccountNumber)
    }

    /**
     * Success adds a one-off action to the exitController queue. The action shows the popup and
     * returns false, so the queue waits until the dialog is dismissed. Error and Loading are
     * ignored.
     */
    private fun onShowDialogState(result: ViewResult<*>) {
        when (result) {
            is ViewResult.Success<*> -> exitController.createBuilder().addAction {
                // result.data must be a BannerPopup; any other type throws ClassCastException
                // here.
                showAccountDialog(result.data as BannerPopup)
                false
            }.execute()
            is ViewResult.Error -> {}
            ViewResult.Loading -> {}
        }
    }

    private fun showAccountDialog(popup: BannerPopup) {
        val dialog = DorneTecDialogBuilder(popup)
            .setOnPrimaryAction {
                // The primary action marks the popup read with askAgain false, then opens its
                // link.
                viewModel.markAsRead(popup.id, askAgain = false)
                openDeepLink(popup.link)
            }
            .setOnDecline { dontShow -> viewModel.markAsRead(popup.id, askAgain = !dontShow) }
            .build()

        dialog.show(supportFragmentManager, null)
        // Dismissal by any path resumes the exitController queue.
        FragmentDismissHelper.runOnDismiss(supportFragmentManager, dialog, onDismiss = exitController::requestNext)
    }

    private fun onAccountState(result: ViewResult<*>) {
        // Only Success sets feedback user data. On error, the null set in onCreate stays.
        when (result) {
            is ViewResult.Success<*> -> zalbetiaHelper.setUserData(result.data as ZalbetiaData)
            is ViewResult.Error -> {}
            ViewResult.Loading -> {}
        }
    }

    private fun onUpdateState(result: ViewResult<*>) {
        when (result) {
            is ViewResult.Success<*> -> exitController.createBuilder().addAction {
                FeedbackDisplayFactory.create(
                    activity = this@HomeActivity,
                    type = result.data as FeedbackDestination,
                    versionName = "1.14.8",
                ).show(listener = ::dismissExitDialog)
                false
            }.execute()
            is ViewResult.Error -> {}
            ViewResult.Loading -> {}
        }
    }

    private fun dismissExitDialog() {
        exitController.requestNext()
    }

    private fun onCountChanged(count: Int) =
        updateSettingsBadge(count)

    /**
     * The transfer badge shows how many templates are in the list.
     */
    private fun onTemplatesLoaded(templates: List<*>) =
        updateTransferBadge(templates.size)

    private fun updateTransferBadge(count: Int) {
        // If the menu has no layout for this item, nothing changes.
        val item = getBinding().navigationMenu.findItemLayout(R.id.transfer_payment) ?: return
        // The badge shows only when the count is above zero, but the count is always set. For
        // example, 3 templates show a badge of 3, and 0 hides it.
        item.isBadgeVisible = count > 0
        item.badgeView.setBadge(NotificationBadgeView.BadgeState.CountBadge(count = count))
    }

    private fun updateSettingsBadge(count: Int) {
        val item = getBinding().navigationMenu.findItemLayout(R.id.settings) ?: return
        item.isBadgeVisible = count > 0
        item.badgeView.setBadge(NotificationBadgeView.BadgeState.CountBadge(count = count))
        // Only the settings badge gets a vertical offset, taken from a dimension resource.
        item.verticalOffset = item.resources.getDimensionPixelSize(R.dimen.nav_menu_badge_offset_14)
    }

    /**
     * Dispatches the link as a deep link, or opens it externally when no handler takes it.
     */
    private fun openDeepLink(link: String?) {
        // Any exception from parsing, dispatching or opening the link is logged and does not
        // propagate.
        try {
            val event = NotificationEvent.DeepLink(Uri.parse(link))
            // Dispatches with an empty filter set. If no handler takes the link, it opens
            // externally. A null link then fails requireNotNull, and the catch below logs the
            // error.
            val dispatched = notificationDispatcher.dispatchEvent(this, filterBy = emptySet(), event)
            if (!dispatched) LinkOpener.openUrl(this, requireNotNull(link) { "link == null" })
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Passes activity results to the Google Pay client (push provisioning, wallet creation)
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Push provisioning success shows a toast and logs analytics. Wallet creation success
        // posts RetryEvent to the view model. Any other request type does nothing.
        googlePayClient.onActivityResult(
            requestCode,
            resultCode,
            data,
            object : GooglePayGateway.ResultCallback {
                override fun onSuccess(requestType: GooglePayGateway.RequestType) {
                    when (requestType) {
                        GooglePayGateway.RequestType.PUSH_PROVISIONING -> {
                            val message = getString(R.string.google_pay_add_to_wallet_success)
                            ToastUtils.showSuccess(this@HomeActivity, message)
                            analyticsHelper.logUiEvent(event = "wallet", action = "wallet_card_add_success")
                        }
                        GooglePayGateway.RequestType.CREATE_WALLET -> {
                            viewModel.postEvent(NavigationEvent.RetryEvent)
                        }
                        else -> null
                    }
                }

                override fun onFailure(@StringRes messageResId: Int) {
                    // Failures show the message resource the client passes in, and cancellation is
                    // ignored.
                    val message = getString(messageResId)
                    ToastUtils.showToast(this@HomeActivity, message)
                }

                override fun onCancel() {
                    // do nothing
                }
            },
        )
    }

    /**
     * A null result (no scan) is ignored. If parsing throws, an invalid-QR toast is shown and
     * nothing is posted. Otherwise the deep link is posted to notificationDispatcher, unlike
     * openDeepLink, which dispatches directly.
     */
    private fun handleQrResult(result: QrScanResult?) {
        if (result != null) {
            val deepLink = try {
                Uri.parse(result.contents)
            } catch (e: Exception) {
                val message = getString(R.string.qr_auth_invalid_qr)
                ToastUtils.showToast(this, message)
                return
            }
            notificationDispatcher.postEvent(NotificationEvent.DeepLink(deepLink))
        }
    }

    /**
     * A fun interface, so each tab entry is a lambda that builds a new fragment on every call.
     */
    private fun interface FragmentSupplier {
        fun create(): Fragment
    }

    companion object {

        /**
         * Insertion order sets pager positions 0 to 4: dashboard, products, statements, settings,
         * transfer_payment. indexOf, keyAt and valueAt all rely on it. As a companion value, it is
         * shared by every HomeActivity instance.
         */
        private val tabFactories = IndexedLinkedHashMap<Int, FragmentSupplier>()
            .apply {
                put(R.id.dashboard, FragmentSupplier { DashboardFragment.newInstance() })
                put(R.id.products, FragmentSupplier { ProductsFragment.newInstance() })
                put(R.id.statements, FragmentSupplier { OperationsFragment.newInstance() })
                put(R.id.settings, FragmentSupplier { SettingsFragment.create() })
                put(R.id.transfer_payment, FragmentSupplier { TemplatesFragment.create() })
            }

        /**
         * With the order above, this is 0; the back callback compares the current page against it.
         */
        private val homeTabIndex = tabFactories.indexOf(R.id.dashboard)
    }
}

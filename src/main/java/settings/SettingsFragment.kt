/*
 * Builds a settings menu screen: a company and user header, fixed menu rows, a scrolling list of
 * further rows, a package header or banner, optional merchant and offer rows, and an
 * unread-notification badge. Data comes from two view-model LiveData streams read in
 * observeViewModel, which fills the header and shows or hides the optional rows. Every row, fixed
 * or listed, goes through bindRow, which sets its look and sends its click to an activity, a
 * dialog or a child fragment. The view binding exists only between onCreateView and onDestroyView,
 * and onViewCreated wires the toolbar, observers and rows in that window.
 */
package settings

import analytics.AnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import auth.flow.AuthNavigator
import ui.binding.BadgeListItemBinding
import ui.binding.LargeScreenBinding
import ui.binding.LayerItemBinding
import androidx.appcompat.content.res.AppCompatResources as ContextDrawables
import company2.CompanySelectionFragment
import app.currency.CurrencyListFragment
import ge.bog.applications.presentation.list.ApplicationListActivity
import ge.bog.contact.presentation.SearchAndContactMenuSetup
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.designsystem.components.notificationbadges.NotificationBadgeView
import ge.bog.merchants.presentation.MerchantsActivity
import ge.bog.notifications.presentation.list.NotificationsListActivity
import ge.bog.offers.presentation.dashboard.BusinessOffersDashboardActivity
import ge.bog.packages.presentation.active.ActivePackageActivity
import ge.bog.packages.presentation.list.PackageListActivity
import ge.bog.settings.presentation.sca.TransferScaSettingsActivity
import ge.bog.settings.presentation.settings.SettingsViewModel
import ge.bog.shared.ViewResult
import ge.bog.shared.domain.model.LauncherType
import ge.bog.signing.presentation.SigningActivity
import app.tint.ImageSource
import app.analytics3.ModuleLogTracker
import javax.inject.Inject
import settings.language.LanguageFragment
import app.zalbetia.ZalbetiaHelper
import app.membership.ActivePackageInfo
import navigation.events.NavigationEvent
import navigation.events.NavigationRouter
import app.settings.SettingsFragment as ParametersFragment
import app.settings2.MenuRow
import app.settings2.RowAdapter as ViewAdapter
import app.preferences2.AppSettings
import resources.R
import screens.App
import app.search.RecentSearchesRepository
import app.evlerix.setupNavigation
import views.findRootView

class SettingsFragment : BaseSettingsFragment() {
    private val viewModel by viewModels<SettingsViewModel>()

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no views once its
     * view is destroyed.
     */
    private var _binding: LargeScreenBinding? = null

    @Inject lateinit var authHelper: AuthNavigator

    @Inject lateinit var analyticsHelper: AnalyticsHelper

    @Inject lateinit var zalbetiaHelper: ZalbetiaHelper

    @Inject lateinit var navigationController: NavigationRouter

    @Inject lateinit var appInsightsHelper: ModuleLogTracker

    @Inject lateinit var appPreferences: AppSettings

    @Inject lateinit var searchPreferences: RecentSearchesRepository

    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Logs the tap, then opens a company-selection sheet seeded with the view model's balance
     * text; when the sheet reports completion, authHelper.startHome is called with an activity.
     */
    private fun setupChangeCompanyButton() {
        binding.secondaryButtons.setOnButtonClickListener {
            analyticsHelper.logUiEvent(
                event = "settings",
                action = "open_page",
                label = "change_company"
            )
            CompanySelectionFragment
                .newInstance(viewModel.balanceText)
                .also {
                    it.setOnCompletion {
                        authHelper.startHome(it.requireActivity())
                    }
                }
                .show(childFragmentManager, "Change Company ActionSheet")
        }
    }

    /**
     * These four rows are bound once per view; layerItem4 is the notifications row whose badge
     * updateNotificationBadge later changes.
     */
    private fun setupSettingsRows() {
        binding.layerItem7.bindRow(MenuRow.DOCUMENTS)
        binding.layerItem1.bindRow(MenuRow.APPLICATIONS)
        binding.layerItem2.bindRow(MenuRow.CURRENCIES)
        binding.layerItem4.bindRow(MenuRow.NOTIFICATIONS)
    }

    /**
     * The adapter's bind callback calls bindRow, so listed rows get the same styling and click
     * routing as the fixed rows above.
     */
    private fun setupRowList() {
        val defaultRows =
            listOf(
                MenuRow.SCA_VERIFICATION,
                MenuRow.CHANGE_LANGUAGE,
                MenuRow.SECURITY_PARAMETERS,
                MenuRow.PARAMETERS,
                MenuRow.LOGOUT
            )

        val adapter = ViewAdapter(defaultRows) { rowBinding, row -> rowBinding.bindRow(row) }
        binding.list.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addItemDecoration(
                LinearDividerItemDecoration(
                    requireNotNull(ContextCompat.getDrawable(it.context, R.drawable.divider)),
                    true,
                    false
                )
            )
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and never
     * touch a cleared binding.
     */
    private fun observeViewModel() {
        viewModel.companyAndUserLiveData.observe(viewLifecycleOwner) { loadState ->
            when (loadState) {
                is ViewResult.Success -> {
                    binding.secondaryButtons.apply {
                        val data = loadState.data
                        // This only hides the change button; nothing in this file shows it again
                        // on a later emission.
                        if (data.canNotChangeCompany) {
                            setChangeButtonVisible(false)
                        }

                        setUpperText(data.companyDetails.companyName)
                        setLowerText(data.userDetails.fullName)
                        // Falls back from resolvedFile to defaultFile to an empty string when the
                        // background or both files are null.
                        setTitle(data.companyDetails.background?.resolvedFile ?: data.companyDetails.background?.defaultFile ?: "")
                        // A different user signed in: drop the previous user's cached data
                        data.userDetails.userId.toString().apply {
                            // Example: stored "42" and a new id 57 give "57" != "42", so logs and
                            // recent searches are cleared and "57" is stored; the next emission
                            // with 57 skips this block.
                            if (appPreferences.getLastUserId2() != this) {
                                appInsightsHelper.clearLogs()
                                searchPreferences.clear()
                                appPreferences.setLastUserId(this)
                            }
                        }

                        // Each update call resets its own views' visibility, so a new Success
                        // emission can hide rows that an earlier one showed.
                        updateMerchants(data.isMerchant)
                        updatePackages(data.activePackageInfo)
                        updateOffers(data.isBusinessOfferAvailable)
                        // The skeleton switches to content only after the header and optional rows
                        // have been filled.
                        binding.skeleton.showContent()
                    }
                }
                is ViewResult.Error -> {
                    // Any error replaces the content with an empty page that offers a retry.
                    showEmptyState()
                }

                ViewResult.Loading -> {
                    binding.skeleton.showSkeleton()
                }
            }
        }
        // The badge count arrives on its own stream, separate from the header's load state.
        viewModel.unreadNotificationsCountLiveData.observe(viewLifecycleOwner) {
            updateNotificationBadge(it)
        }
    }

    /**
     * Clears the title, sets the empty-state text and makes the action button call
     * viewModel.reload.
     */
    private fun showEmptyState() {
        binding.skeleton.showEmptyPage()
        binding.contentBinding.apply {
            description.title = null
            description.text = getString(R.string.empty_state)
            actionButton.visibility = View.VISIBLE
            actionButton.setOnClickListener {
                viewModel.reload()
            }
        }
    }

    /**
     * Example: a count of 3 shows the badge with 3; a count of 0 or below hides it, though the
     * badge state is still set.
     */
    private fun updateNotificationBadge(count: Int) {
        binding.layerItem4.content.badge.apply {
            visibility = if (count > 0) View.VISIBLE else View.GONE
            setBadge(NotificationBadgeView.BadgeState.CountBadge(count))
        }
    }

    /**
     * Starts by hiding the package header, the banner and the packages row, so each emission
     * begins from a hidden state.
     */
    private fun updatePackages(activePackageInfo: ActivePackageInfo?) {
        with(binding) {
            primaryButtons.apply { visibility = View.GONE }
            banner.apply { visibility = View.GONE }
            layerItem6.root.visibility = View.GONE
            // A null info or a canView that is false or null returns here, leaving all three
            // package views hidden.
            if (activePackageInfo == null || activePackageInfo.canView != true) return

            // Only true shows the active-package header; false or null falls through to the
            // banner.
            if (activePackageInfo.hasActivePackage == true) {
                primaryButtons.apply {
                    visibility = View.VISIBLE
                    setTitle(activePackageInfo.icon ?: "")
                    setLowerText(activePackageInfo.name)
                    setIconButtonDrawable(ContextCompat.getDrawable(context, R.drawable.package_icon))
                    setOnButtonClickListener {
                        ActivePackageActivity.start(requireContext())
                        analyticsHelper.logUiEvent(
                            event = "business_packages",
                            action = "click_on_business_package_header_in_more_menu",
                            label = "active_package"
                        )
                    }
                    // The same action is set on the header's button and on the header view itself,
                    // so tapping either opens the active package.
                    setOnClickListener {
                        ActivePackageActivity.start(requireContext())
                        analyticsHelper.logUiEvent(
                            event = "business_packages",
                            action = "click_on_business_package_header_in_more_menu",
                            label = "active_package"
                        )
                    }
                }
            } else {
                banner.apply {
                    visibility = View.VISIBLE
                    setBannerImage(
                        ImageSource.ColorResSource(
                            colorRes = R.drawable.banner_image
                        )
                    )
                    setShowMoreClickListener {
                        PackageListActivity.start(requireContext())
                        analyticsHelper.logUiEvent(
                            event = "business_packages",
                            action = "click_on_business_package_header_in_more_menu",
                            label = "without_package"
                        )
                    }
                }
            }
            // The packages row is shown in both branches once viewing is allowed.
            layerItem6.bindRow(MenuRow.PACKAGES)
            layerItem6.root.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the merchants row only when it is to be shown; when hidden, its previous binding stays
     * as it was.
     */
    private fun updateMerchants(isMerchant: Boolean) {
        binding.layerItem3.run {
            val visible =
                if (isMerchant) {
                    binding.layerItem3.bindRow(MenuRow.MERCHANTS)
                    true
                } else {
                    false
                }
            root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Mirrors updateMerchants for the offers row in layerItem5.
     */
    private fun updateOffers(isBusinessOfferAvailable: Boolean) {
        binding.layerItem5.run {
            val visible =
                if (isBusinessOfferAvailable) {
                    binding.layerItem5.bindRow(MenuRow.OFFERS)
                    true
                } else {
                    false
                }
            root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * A LayerItemBinding is unwrapped to its content; any other binding is cast to
     * BadgeListItemBinding, and a binding of another type throws ClassCastException. It calls
     * requireContext, so it must run while the fragment is attached.
     */
    private fun ViewBinding.bindRow(row: MenuRow) {
        with(if (this is LayerItemBinding) content else this as BadgeListItemBinding) {
            titleItem.text = this@bindRow.root.context.getString(row.text)
            titleItem.setTextColorRes(row.textColor)
            secondaryIcon.setImageResource(row.icon)
            secondaryIcon.imageTintList = ContextDrawables.getColorStateList(requireContext(), row.iconColor)
            layer.setBackgroundColor(ContextCompat.getColor(requireContext(), row.backgroundColor))
            // Resets the count badge on every bind. LiveData only delivers once the view lifecycle
            // is started, which comes after onViewCreated, so updateNotificationBadge runs after
            // this and can show the badge again.
            badge.visibility = View.GONE
            newBadge.visibility = View.GONE
            icon.visibility = if (row.isArrowVisible) View.VISIBLE else View.GONE
            newBadge.visibility = if (row.isNewBadgeVisible) View.VISIBLE else View.GONE
            // The row is captured when the listener is set, so each click acts on the row the view
            // was last bound to.
            root.setOnClickListener {
                when (row) {
                    MenuRow.SCA_VERIFICATION -> {
                        TransferScaSettingsActivity.start(requireContext())
                    }
                    MenuRow.APPLICATIONS -> {
                        ApplicationListActivity.start(requireContext())
                        analyticsHelper.logUiEvent(
                            event = "settings",
                            action = "open_page",
                            label = "application"
                        )
                        appInsightsHelper.incrementViewCount(LauncherType.MODULE_APPLICATIONS)
                    }
                    MenuRow.OFFERS -> {
                        BusinessOffersDashboardActivity.start(requireContext())
                    }
                    MenuRow.DOCUMENTS -> {
                        SigningActivity.start(requireContext())
                        analyticsHelper.logUiEvent(
                            event = "settings",
                            action = "open_page",
                            label = "docs_tosign"
                        )
                    }

                    MenuRow.MERCHANTS -> {
                        MerchantsActivity.start(requireContext())
                        analyticsHelper.logUiEvent(
                            event = "settings",
                            action = "open_page",
                            label = "merchants"
                        )
                    }

                    MenuRow.PACKAGES -> {
                        PackageListActivity.start(requireContext())
                    }

                    MenuRow.CURRENCIES -> {
                        analyticsHelper.logUiEvent(
                            event = "settings",
                            action = "open_page",
                            label = "currency_rate"
                        )
                        // The currency list is added over this view in the container whose id
                        // findRootView returns, not swapped in, and the back-stack entry lets Back
                        // remove it.
                        childFragmentManager.beginTransaction().apply {
                            add(
                                findRootView(binding).id,
                                CurrencyListFragment.newInstance()
                            )
                            addToBackStack(null)
                            commit()
                        }
                        // The view count is recorded right after commit, which schedules the
                        // transaction rather than running it at once.
                        appInsightsHelper.incrementViewCount(LauncherType.MODULE_CURRENCY)
                    }

                    MenuRow.NOTIFICATIONS -> {
                        analyticsHelper.logUiEvent(
                            event = "notifications",
                            action = "click_notifications"
                        )
                        NotificationsListActivity.start(requireContext())
                    }

                    MenuRow.CHANGE_LANGUAGE -> {
                        analyticsHelper.logUiEvent(
                            event = "settings",
                            action = "open_page",
                            label = "change_language"
                        )
                        // The language sheet is shown with no tag, in childFragmentManager.
                        LanguageFragment.newInstance().show(childFragmentManager, null)
                    }

                    MenuRow.SECURITY_PARAMETERS -> {
                        analyticsHelper.logUiEvent(
                            event = "settings",
                            action = "open_page",
                            label = "security_settings"
                        )
                        // Security settings open through an intent from App.SecurityParameters
                        // instead of a start helper.
                        startActivity(App.SecurityParameters.intent())
                    }

                    // Uses the same add-and-back-stack steps as the currency row, with the
                    // parameters fragment.
                    MenuRow.PARAMETERS -> {
                        childFragmentManager.beginTransaction().apply {
                            add(
                                findRootView(binding).id,
                                ParametersFragment.newInstance()
                            )
                            addToBackStack(null)
                            commit()
                        }
                    }

                    // Logout logs the event, navigates to sign-in and then clears the user data
                    // held by zalbetiaHelper.
                    MenuRow.LOGOUT -> {
                        analyticsHelper.logUiEvent(
                            event = "more",
                            action = "log_out"
                        )
                        authHelper.navigateToSignIn(requireActivity(), true)
                        zalbetiaHelper.setUserData(null)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so tracking is registered once per fragment
        // instance rather than once per view.
        zalbetiaHelper.trackFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        _binding = LargeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so nothing reads the binding once the view is gone.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The observers are registered before the rows are bound, but LiveData holds their first
        // delivery until the view lifecycle starts, so every row is bound by then.
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            SearchAndContactMenuSetup.setupSearchAndContact(this, navigationController)
            // The toolbar's navigation action posts a CancelEvent to the view model instead of
            // acting here.
            setupNavigation { viewModel.postEvent(NavigationEvent.CancelEvent) }
        }
        observeViewModel()

        setupChangeCompanyButton()
        setupSettingsRows()
        setupRowList()
    }

    companion object {
        /**
         * Factory with no arguments, so the fragment needs no saved bundle state to be recreated.
         */
        fun create() = SettingsFragment()
    }
}

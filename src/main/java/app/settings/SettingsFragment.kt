/*
 * Shows a settings screen as a fixed list of four rows and sends each tapped row to its action.
 * onCreateView inflates the binding, onViewCreated wires the toolbar and list, and onDestroyView
 * drops the binding, so view access only works between those calls. Taps arrive from
 * SettingsRowAdapter as a RowType: two rows open other screens, one opens a language-specific
 * privacy page in a custom tab, and one asks for confirmation before logout. The companion object
 * picks the installed browser for the custom tab.
 */
package app.settings

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsHelper
import app.analytics3.ModuleLogTracker
import app.common.LocaleManager
import app.logging.Logger
import app.resources.DrawableResources
import app.resources.LanguageStrings
import app.theme.ThemeSettingsFragment
import auth.flow.AuthNavigator
import ge.bog.contact.presentation.setupContactMenu
import ge.bog.designsystem.components.buttons.Button
import ge.bog.designsystem.components.list.LinearDividerItemDecoration
import ge.bog.notifications.presentation.management.NotificationsManagementActivity
import ge.bog.shared.data.model.M4BLocaleType
import ui.binding.CoordinatorListBinding
import dialogs.ConfirmationDialog
import javax.inject.Inject

class SettingsFragment : BaseFragment() {

    @Inject lateinit var authHelper: AuthNavigator
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var preferencesHelper: ModuleLogTracker
    @Inject lateinit var localeManager: LocaleManager

    /**
     * Non-null only between onCreateView and onDestroyView; viewBinding's !! throws
     * NullPointerException if read outside that window.
     */
    private var binding: CoordinatorListBinding? = null
    private val viewBinding get() = binding!!

    /**
     * Order here is the on-screen order; each row pairs its label and icon with the RowType that
     * the click handler receives.
     */
    private val rows = listOf(
        ParametersRowDetails(LanguageStrings.notifications, DrawableResources.notificationsIcon, RowType.Notifications),
        ParametersRowDetails(LanguageStrings.darkTheme, DrawableResources.darkThemeIcon, RowType.DarkTheme),
        ParametersRowDetails(LanguageStrings.confidentiality, DrawableResources.confidentialityIcon, RowType.Confidentiality),
        ParametersRowDetails(LanguageStrings.clearData, DrawableResources.clearDataIcon, RowType.ClearData)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoordinatorListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding lets the view hierarchy be released while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupRecyclerView()
    }

    /**
     * KA and EN each map to their own page, and a missing language gives null.
     */
    private fun resolvePrivacyPolicyUrl(): String? {
        return when (localeManager.languageOrDefault) {
            M4BLocaleType.KA -> "https://www.company.example/mobile/privacy_policy_ka.html"
            M4BLocaleType.EN -> "https://www.company.example/mobile/privacy_policy_en.html"
            null -> null
        }
    }

    /**
     * The when covers every RowType value, so every row tap leads to exactly one action.
     */
    private fun setupRecyclerView() = with(viewBinding.list) {
        val adapter = SettingsRowAdapter(rows).apply {
            itemClickListener = {
                when (it) {
                    RowType.Notifications -> NotificationsManagementActivity.start(requireContext())
                    RowType.DarkTheme -> ThemeSettingsFragment.newInstance().show(parentFragmentManager, null)
                    RowType.Confidentiality -> {
                        analyticsHelper.logUiEvent(event = "settings", action = "open_page", label = "privacy_policy")
                        // Inside apply, intent is the custom tab's underlying Intent; setting its
                        // package opens the tab in the first preferred browser found, and with
                        // none found the package stays unset.
                        val intent = CustomTabsIntent.Builder().build().apply {
                            findInstalledBrowser(requireActivity())?.let {
                                intent.setPackage(it)
                            }
                        }
                        // If no app can handle the page, the failure is only logged as a warning.
                        try {
                            intent.launchUrl(requireContext(), Uri.parse(resolvePrivacyPolicyUrl()))
                        } catch (e: ActivityNotFoundException) {
                            Logger.warning(e, "Browser not found")
                        }
                    }
                    RowType.ClearData -> {
                        // The event is logged when the dialog is shown, whether or not logout is
                        // later confirmed.
                        showClearDataDialog()
                        analyticsHelper.logUiEvent(event = "settings", action = "open_page", label = "clear_data")
                    }
                }
            }
        }

        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter

        // requireNotNull throws if the divider drawable cannot be loaded, so a missing resource
        // fails here.
        val divider = requireNotNull(ContextCompat.getDrawable(context, DrawableResources.dividerDrawable))
        addItemDecoration(LinearDividerItemDecoration(divider, true, false))
    }

    private fun setupToolbar() {
        viewBinding.toolbar.setupContactMenu()

        viewBinding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
    }

    private fun onNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun showClearDataDialog() {
        // The dialog uses the logout strings: confirming calls logout on authHelper, the negative
        // button dismisses it, and isCancelable lets back or an outside tap dismiss it as well.
        val dialog = ConfirmationDialog().apply {
            isCancelable = true
            setTitle(this@SettingsFragment.getString(LanguageStrings.logoutTitle))
            setMessage(this@SettingsFragment.getString(LanguageStrings.logoutMessage))
            setDialogType(ConfirmationDialog.DialogType.TITLE_TWO_BUTTON)
            setPositiveButtonText(this@SettingsFragment.getString(LanguageStrings.logoutConfirm))
            setNegativeButtonText(this@SettingsFragment.getString(LanguageStrings.logoutCancel))
            setOnPositiveButtonClick {
                onLogoutConfirmed(it)
            }
            setOnNegativeButtonClick {
                onDialogCancelClick(this, it)
            }
        }
        dialog.show(parentFragmentManager, null)
    }

    private fun onLogoutConfirmed(button: Button) {
        authHelper.logout(requireActivity())
    }

    private fun onDialogCancelClick(dialog: ConfirmationDialog, button: Button) {
        dialog.dismiss()
    }

    companion object {
        fun newInstance(): SettingsFragment = SettingsFragment()

        // Preferred browsers for custom tabs, in order of preference
        private val browserPackages = listOf(
            "com.android.chrome",
            "com.opera.browser",
            "com.sec.android.app.sbrowser",
            "org.mozilla.firefox"
        )

        fun findInstalledBrowser(activity: Activity): String? {
            // Returns the first package in list order that is installed and enabled, so if the
            // first is missing and the second is enabled, the second is returned; if none match,
            // the result is null.
            return browserPackages.firstOrNull {
                activity.packageManager.isPackageEnabled(it)
            }
        }

        /**
         * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
         * catch turns that into false; otherwise the enabled flag decides, so an installed but
         * disabled browser is skipped.
         */
        private fun PackageManager.isPackageEnabled(packageName: String): Boolean {
            return try {
                getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                getApplicationInfo(packageName, 0).enabled
            } catch (e: Exception) {
                false
            }
        }
    }
}

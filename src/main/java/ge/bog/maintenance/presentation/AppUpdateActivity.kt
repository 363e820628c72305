/*
 * Shows an app-update prompt built from an AppInfo passed in the launching intent. The title and
 * description depend on whether the update is forced, and a non-blank message from AppInfo
 * replaces the default description. The secondary button opens this package's store listing. The
 * primary "later" button is hidden for forced updates; for optional updates it records the asked
 * version and goes back. start() packs the AppInfo into the intent and, for a forced update, adds
 * new-task flags and finishes the calling activity.
 */
package ge.bog.maintenance.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import appinfo.AppInfo
import app.di4.ComponentLocator
import app.ui.ext.addNewTaskFlags
import layout.pagewithbuttons.PageWithTwoButtonsBinding
import maintenanceres.R
import app.preferences2.AppSettings
import util.LinkOpener

class AppUpdateActivity : AppUpdateActivityBase() {
    private lateinit var binding: PageWithTwoButtonsBinding

    /**
     * Read lazily on first use, which is in onCreate; requireNotNull throws if the intent has no
     * AppInfo extra, so launch only through start().
     */
    private val appInfo by lazy {
        requireNotNull(intent.getParcelableExtra<AppInfo>(EXTRA_APP_INFO))
    }

    /**
     * Must be assigned before an optional-update "later" click, since reading an unassigned
     * lateinit property throws.
     */
    lateinit var appPreferences: AppSettings

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped through the app component before super receives it, so the
        // activity's resources and strings come from the wrapped context.
        val appComponent = ComponentLocator.resolve(newBase)
        super.attachBaseContext(appComponent.dependencies.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = PageWithTwoButtonsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.description.setTitle(getString(if (appInfo.forceUpdate) R.string.update_title else R.string.update_subtitle))
        binding.description
            .setText(
                appInfo.message?.takeIf { it.isNotBlank() }
                    ?: getString(if (appInfo.forceUpdate) R.string.update_description else R.string.update_description_optional)
            )
        // A forced update leaves only the store button, so the prompt cannot be dismissed through
        // "later".
        if (appInfo.forceUpdate) {
            binding.primaryButton.visibility = View.GONE
        }
        binding.secondaryButton.setOnClickListener(::openAppStore)
        binding.primaryButton.setOnClickListener(::onLaterClick)
    }

    private fun openAppStore(view: View) {
        LinkOpener.openStoreListing(this, packageName)
    }

    private fun onLaterClick(view: View) {
        if (!appInfo.forceUpdate) {
            // optional update: store the asked version
            appPreferences.setAskedVersion(appInfo.askVersion)
        }
        // Runs for both update kinds, but only the optional path stores askVersion first.
        onBackPressed()
    }

    companion object {
        private const val EXTRA_APP_INFO = "app_info"

        fun start(activity: Activity, appInfoModel: AppInfo) {
            Intent(activity, AppUpdateActivity::class.java)
                .apply {
                    putExtra(EXTRA_APP_INFO, appInfoModel)
                    // The new-task flags are paired with finishing the caller below, so a forced
                    // prompt does not sit on top of the activity that launched it.
                    if(appInfoModel.forceUpdate)
                        addNewTaskFlags()
                }
                .also {
                    activity.startActivity(it)
                    if (appInfoModel.forceUpdate) {
                        activity.finish()
                    }
                }
        }
    }
}

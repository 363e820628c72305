package app.res.ids

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import browser.CustomTabs
import tabs.TabConfig
import xl.showMessage

object OnboardingNavigator {
    private const val ONBOARDING_URL = "https://portal.example/onboarding?source=m4b"
    /**
     * Errors from the tab launcher or the open call both lead to the same generic message.
     */
    fun openOnboarding(caller: FragmentActivity) = openUrl(caller, ONBOARDING_URL)

    /** The web page where the user resets the credentials ([url] built for the app's language). */
    fun openResetCredential(caller: FragmentActivity, url: String) = openUrl(caller, url)

    /** Starts the app over from its launcher screen, in a new task. */
    fun openMain(caller: FragmentActivity) {
        val launcher = caller.packageManager.getLaunchIntentForPackage(caller.packageName)?.component
        caller.startActivity(Intent.makeRestartActivityTask(launcher))
    }

    fun openUrl(caller: FragmentActivity, url: String) {
        try {
            CustomTabs.open(
                caller,
                TabConfig.TabConfigBuilder().build(),
                Uri.parse(url)
            ) { activity, _ -> showGeneralError(activity) }
        } catch (e: Exception) {
            showGeneralError(caller)
        }
    }

    private fun showGeneralError(activity: Activity) {
        activity.showMessage(activity.getString(R.string.error_data_general))
    }
}

package app.res.ids

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import browser.CustomTabs
import tabs.TabConfig
import app.view.showMessage

object OnboardingNavigator {
    private const val ONBOARDING_URL = "https://portal.example/onboarding?source=m4b"
    /**
     * Errors from the tab launcher or the open call both lead to the same generic message.
     */
    fun openOnboarding(caller: FragmentActivity) = openUrl(caller, ONBOARDING_URL)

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
        showMessage(activity, activity.getString(R.string.error_data_general))
    }
}

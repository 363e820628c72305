package browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import tabs.TabConfig

/**
 * Opens web pages in a custom tab of the user's browser.
 */
object CustomTabs {

    /** Opens [uri] as [config] says; when no browser can show it, [fallback] gets the page instead. */
    fun open(activity: Activity, config: TabConfig, uri: Uri, fallback: (Activity, Uri) -> Unit) {
        try {
            config.intent.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            fallback(activity, uri)
        }
    }
}

/*
 * Tests whether a link is an http or https URL on a fixed set of hosts, and opens URIs in a new
 * task, which Android requires when the context is not an activity.
 */
package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

object LinkOpener {

    private val bankHostPattern = "(app.lender.example|corp.example|corp.lender.example)".toRegex()

    /**
     * Accepts an http or https URL whose host matches bankHostPattern.
     */
    fun isBankUri(uri: Uri): Boolean {
        // The regex must match the whole host, so subdomains are rejected, and a URI without a
        // host yields false.
        return isHttpUrl(uri.toString()) && uri.host?.let { bankHostPattern.matches(it) } == true
    }

    fun isHttpUrl(url: String): Boolean {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)
    }

    fun openStoreListing(context: Context, packageName: String) {
        val packageId = "id=$packageName"

        // Tries the store app scheme first, then the web listing; if neither can be handled,
        // nothing happens.
        try {
            openUrl(context, "market://details?$packageId")
        } catch (e: ActivityNotFoundException) {
            try {
                openUrl(context, "https://play.google.com/store/apps/details?$packageId")
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }

    fun openUri(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openUrl(context: Context, url: String) {
        openUri(context, Uri.parse(url))
    }

}

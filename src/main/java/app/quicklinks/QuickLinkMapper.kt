/*
 * Converts quick link query results into app model objects, resolving each icon path against the
 * files base URL, and wraps quick link keys into query inputs.
 */
package app.quicklinks

import app.deposit2.GetActiveQuickLinksQuery
import app.deposit2.GetQuickLinkListQuery
import app.loan6.QuickLinkInput
import app.ui.ext.resolveRelativeUrl
import quicklinks.model.ActiveQuickLink
import quicklinks.model.QuickLink
import quicklinks.model.QuickLinkCategory

class QuickLinkMapper(private val filesUrlBase: String) {

    /**
     * Keeps the input order; a null icon stays null instead of being resolved.
     */
    fun mapQuickLinks(quickLinks: List<GetActiveQuickLinksQuery.QuickLink>): List<ActiveQuickLink> {
        return quickLinks.map {
            ActiveQuickLink(
                quickLinkName = it.quickLinkName,
                deepLink = it.deepLink,
                icon = it.icon?.resolveRelativeUrl(filesUrlBase)
            )
        }
    }

    /**
     * Gives one input per key, with duplicates and order kept.
     */
    fun mapQuickLinkKeys(quickLinkKeys: List<String>) = quickLinkKeys.map { QuickLinkInput(it) }

    fun mapResults(result: List<GetQuickLinkListQuery.GetQuickLinkList>) =
        result.map {
            // A null quickLinks list makes requireNotNull throw IllegalArgumentException and fails
            // the whole mapping; null entries are dropped, so three entries with one null give two
            // links.
            QuickLinkCategory(
                categoryName = it.categoryName,
                quickLinks = requireNotNull(it.quickLinks).filterNotNull().map { quicklink ->
                    QuickLink(
                        quickLinkName = quicklink.quickLinkName,
                        quickLinkDescKey = quicklink.quickLinkDescKey,
                        checked = quicklink.checked,
                        icon = quicklink.icon?.resolveRelativeUrl(filesUrlBase),
                        priority = quicklink.priority
                    )
                }
            )
        }
}

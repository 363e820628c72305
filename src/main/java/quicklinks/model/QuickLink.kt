/*
 * Describes a quick link with a name, description key, icon, optional priority and a non-null
 * checked flag.
 */
package quicklinks.model

data class QuickLink(
    val quickLinkName: String?,
    val quickLinkDescKey: String?,
    val checked: Boolean,
    val icon: String?,
    val priority: Int?
)

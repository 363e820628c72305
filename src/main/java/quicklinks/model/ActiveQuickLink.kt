/*
 * Holds the name, deep link and icon of a quick link, all nullable, and data class equality
 * compares all three.
 */
package quicklinks.model

data class ActiveQuickLink(
    val quickLinkName: String?,
    val deepLink: String?,
    val icon: String?
)

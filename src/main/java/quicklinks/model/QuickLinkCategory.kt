/*
 * Groups quick links under a nullable category name, while the list itself is non-null.
 */
package quicklinks.model

data class QuickLinkCategory(
    val categoryName: String?,
    val quickLinks: List<QuickLink>
)

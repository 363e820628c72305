/*
 * Holds the title and description text of an information card.
 */
package app.membership

data class InformationCard(
    val description: String?,
    val title: String?
)

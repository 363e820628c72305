/*
 * Holds an optional title and description for a loan info card.
 */
package app.loan7

data class LoanInfoCard(
    val title: String?,
    val description: String?
)

/*
 * Pairs a required value string with its description; neither may be null.
 */
package app.loan7

data class GarreZoFinancialInfoRange(
    val value: String,
    val description: String
)

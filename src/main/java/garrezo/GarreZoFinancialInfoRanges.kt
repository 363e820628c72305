/*
 * Holds the profit and revenue option lists as one value.
 */
package garrezo

data class GarreZoFinancialInfoRanges(
    val profits: List<GarreZoFinancialInfoRange>,
    val revenues: List<GarreZoFinancialInfoRange>,
)

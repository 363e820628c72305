package app.loan7

data class FinancialInfoRanges(
    val profits: List<GarreZoFinancialInfoRange>,
    val revenues: List<GarreZoFinancialInfoRange>
) {
    /**
     * The printed name is GarreZoFinancialInfoRanges, not the class name.
     */
    override fun toString(): String =
        "GarreZoFinancialInfoRanges(profits=$profits, revenues=$revenues)"
}

package app.loan7

/**
 *  Data class for Digital Loans.
 *
 *  @param newLoans - list of new Digital Loans
 *  @param pendingLoans - list of pending Digital Loans
 *  @param approvedLoans - list of approved Digital Loans
 */
data class RenleRio(
    val newLoans: List<GarreZo>,
    val pendingLoans: List<GarreZo>,
    val approvedLoans: List<GarreZo>
)

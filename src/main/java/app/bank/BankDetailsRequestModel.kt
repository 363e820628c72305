/*
 * Pairs a required bank id with a required bank consent id.
 */
package app.bank

data class BankDetailsRequestModel(
    val bankId: Int,
    val bankConsentId: String
)

/*
 * Choice between partial and full issuance, each with its chip position.
 */
package ge.bog.loans.presentation.creditline

internal enum class LoanIssuanceType(val chipIndex: Int) {
    PARTIALLY(0),
    FULLY(1);
}

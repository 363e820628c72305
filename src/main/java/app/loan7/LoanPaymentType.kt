/*
 * Lists the eight payment types that a LoanPaymentRequest can carry.
 */
package app.loan7

/**
 * Loan Payment Type
 */
enum class LoanPaymentType {
    PRINCIPAL,
    INTEREST,
    FEE,
    OVERDUE,
    FULL,
    NEW_PMT,
    SAME_PMT,
    NO_RECALC
}

/*
 * Enum with three constants: NEW_PMT, SAME_PMT and NO_RECALC.
 */
package app.loan7

enum class PaymentRecalcMode {
    NEW_PMT, SAME_PMT, NO_RECALC
}

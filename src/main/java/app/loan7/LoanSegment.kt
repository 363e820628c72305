/*
 * Two loan segment constants; ordinal values follow declaration order.
 */
package app.loan7

enum class LoanSegment {
    FAST_LOAN, BUSINESS_LOAN
}

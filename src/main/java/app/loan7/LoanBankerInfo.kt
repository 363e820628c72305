/*
 * Pairs a banker-presence flag with an optional loan info card.
 */
package app.loan7

data class LoanBankerInfo(val hasBanker: Boolean, val loanInfoCard: LoanInfoCard?)

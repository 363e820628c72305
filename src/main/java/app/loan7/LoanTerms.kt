/*
 * Loan limits for amount, term and day as nullable minimum and maximum pairs, plus non-null lists
 * of allowed currencies and purposes.
 */
package app.loan7

import java.math.BigDecimal

data class LoanTerms(val minLoanAmount: BigDecimal?, val maxLoanAmount: BigDecimal?, val minLoanTerm: Int?,
                     val maxLoanTerm: Int?, val minLoanDay: Int?, val maxLoanDay: Int?,
                     val ccys: List<LoanTermCcy>, val purposes: List<LoanTermPurpose>)

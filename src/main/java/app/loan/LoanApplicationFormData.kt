/*
 * Bundles the currencies, banker info and city list for a loan application form.
 */
package app.loan

import app.loan7.LoanBankerInfo
import app.loan7.LoanCurrency
import app.loan7.LoanPlace

data class LoanApplicationFormData(
    val currencies: List<LoanCurrency>,
    val bankerInfo: LoanBankerInfo,
    val cities: List<LoanPlace>
)

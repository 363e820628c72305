/*
 * Currency entry holding a required code and an optional description.
 */
package app.loan7

data class LoanCurrency(val ccy: String, val currencyDescription: String?)

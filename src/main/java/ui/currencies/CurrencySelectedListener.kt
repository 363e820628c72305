/*
 * Callback through which the currency list reports the currency a user tapped.
 */
package ui.currencies

import app.account.currency.AccountCurrencyModel

interface CurrencySelectedListener {
  fun onCurrencySelected(currencyModel: AccountCurrencyModel)
}

/*
 * Declares the callback through which show delivers the picked account and currency amount.
 */
package accountpicker2

import accountpicker.model.Account
import accountpicker.model.CurrencyAmount

fun interface AccountSelectionListener {
    fun onAccountSelected(account: Account, currencyAmount: CurrencyAmount)
}

/*
 * Holds one details row: a title string resource id and its text.
 */
package transactions.details

import androidx.annotation.StringRes

data class TransactionDetailsItem(@StringRes val title: Int, val description: String)

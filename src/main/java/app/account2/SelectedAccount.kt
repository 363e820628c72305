/*
 * Holds a chosen main account together with optional currency-account details as a Parcelable
 * value, so it can be passed through Android Bundles or Intents.
 */
package app.account2

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedAccount(
    val mainAccountName: String?,
    val mainAccountKey: Long?,
    val currencyAccountNumber: String?,
    val currencyAccountKey: Long?,
    val currencyAccountCurrency: String?,
    val currencyAccountAmount: BigDecimal?,
    val isBlocked: Boolean,
    val isDeposit: Boolean,
    val isPersonal: Boolean,
) : Parcelable {

    /**
     * Always returns mainAccountKey, even when currencyAccountKey is set.
     */
    val selectedAccountKey: Long?
        get() = mainAccountKey

}

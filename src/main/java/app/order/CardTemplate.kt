package app.order

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * An account a new card can be issued on, as the order-card account choice lists it and hands it
 * back to the form.
 */
@Parcelize
data class CardTemplate(
    val accountDescription: String?,
    val accountKey: Long?,
    val accountName: String?,
    val accountNameShort: String?,
    val accountNumber: String?,
    val availableAmount: BigDecimal?,
    val availableAmountBaze: BigDecimal?,
    val ccy: String?,
    val clientKey: BigDecimal?,
    val currentBalance: BigDecimal?,
    val detailAccountName: String?,
    val isAccountDefault: Boolean?,
    val isBlocked: Boolean?,
    val isMultiCurrency: Boolean?,
    val mainAccountKey: BigDecimal?,
    val primaryAccountKey: Long?,
    val printAccountNumber: String?,
    val productItemText: String?,
    val productItemValue: String?,
    val status: String?,
    val subProductCode: String?,
    val subProductName: String?,
    val isEMoney: Boolean? = null,
) : Parcelable

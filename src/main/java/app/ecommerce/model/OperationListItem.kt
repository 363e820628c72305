package app.ecommerce.model

import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * One row of the merchant operations list: an e-commerce payment or a POS terminal operation.
 * Parcelable, so a row can be handed to the operation details screen as it is.
 */
sealed class OperationListItem : Parcelable {

    /**
     * An e-commerce payment; points is the loyalty amount in GEL, null when the payment carried
     * none.
     */
    @Parcelize
    data class Ecommerce(
        val paymentId: Long?,
        val amount: BigDecimal?,
        val authCode: String?,
        val cardType: String?,
        val creationTime: Date?,
        val currency: String?,
        val loanKey: Long?,
        val orderId: String?,
        val paymentMethod: ECommercePaymentMethodField?,
        val points: BigDecimal?,
        val rrn: String?,
        val status: ECommerceOperationStatusField?,
    ) : OperationListItem()

    /**
     * A POS terminal operation; transType is the payment method the terminal reported.
     */
    @Parcelize
    data class Pos(
        val id: Long?,
        val amount: BigDecimal?,
        val authCcy: String?,
        val authCode: String?,
        val authDate: Date?,
        val authTime: String?,
        val brandName: String?,
        val cardMask: String?,
        val cardTypeDescription: String?,
        val ccy: String?,
        val clComAmount: BigDecimal?,
        val clComCcy: String?,
        val clientId: Long?,
        val clientKey: Long?,
        val clientShort: String?,
        val commission: BigDecimal?,
        val dataType: String?,
        val deviceAccountKey: Long?,
        val deviceAccountNo: String?,
        val deviceId: String?,
        val essPayId: Long?,
        val inn: String?,
        val merchantComCcy: String?,
        val merchantId: String?,
        val merchantName: String?,
        val pwcCashAmount: BigDecimal?,
        val pwcMerchantCashCommission: BigDecimal?,
        val pwcTransactionType: String?,
        val rrn: String?,
        val status: PosOperationStatusField?,
        val threeD: Boolean?,
        val tipAcc: String?,
        val tipAmount: BigDecimal?,
        val transType: PosPaymentMethodField?,
        val transferDate: Date?,
        val transferredAmount: BigDecimal?,
        val transferredAmountCcy: String?,
        val virtualDevice: Boolean?,
    ) : OperationListItem()
}

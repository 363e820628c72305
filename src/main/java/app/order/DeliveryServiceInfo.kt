/*
 * Holds an amount with its ccy, whether courier service is allowed, a fee description and a
 * maximum recipient count. Instances are compared by value over all five fields, including the two
 * private ones.
 */
package app.order

import java.math.BigDecimal

class DeliveryServiceInfo(

        // currency
        val ccy: String?,

        // amount
        val amount: BigDecimal?,

        // courier service allowed
        val courierServiceAllowed: Boolean?,

        // fee description
        private val feeDescription: String?,

        // max recipient count
        private val maxRecipientCount: Int?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeliveryServiceInfo) {
            return false
        }
        if (this.ccy != other.ccy) {
            return false
        }
        // BigDecimal.equals also checks scale, so amounts 5.0 and 5.00 make the two objects
        // unequal even though they are numerically equal.
        if (this.amount != other.amount) {
            return false
        }
        if (this.courierServiceAllowed != other.courierServiceAllowed) {
            return false
        }
        if (this.feeDescription != other.feeDescription) {
            return false
        }
        if (this.maxRecipientCount != other.maxRecipientCount) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = 0
        // Each null adds 0 before the next multiplication by 31, so an object with every field
        // null hashes to 0.
        res = res * 31 + (ccy?.hashCode() ?: 0)
        res = res * 31 + (amount?.hashCode() ?: 0)
        res = res * 31 + (courierServiceAllowed?.hashCode() ?: 0)
        res = res * 31 + (feeDescription?.hashCode() ?: 0)
        res = res * 31 + (maxRecipientCount?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "DeliveryServiceInfo(ccy=$ccy, amount=$amount, courierServiceAllowed=$courierServiceAllowed, feeDescription=$feeDescription, maxRecipientCount=$maxRecipientCount)"
    }
}

/*
 * Bundles the account key, amount and service id of a commission request.
 */
package payment.catalog

import java.math.BigDecimal

data class PaymentCommissionRequest(
    val accountKey: Long,
    val amount: BigDecimal,
    val serviceId: Int
)

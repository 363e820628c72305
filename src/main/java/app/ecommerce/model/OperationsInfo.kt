/*
 * Pairs a nullable total amount with a nullable operation count.
 */
package app.ecommerce.model

import java.math.BigDecimal

data class OperationsInfo(
    val amount: BigDecimal?,
    val count: Int?
)

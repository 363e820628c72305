/*
 * Criteria for listing operations: the date range is required, while amount bounds and key lists
 * are optional.
 */
package app.ecommerce.model

import java.math.BigDecimal
import java.util.Date

data class OperationsFilter(
    val dateFrom: Date,
    val dateTo: Date,
    val amountFrom: BigDecimal?,
    val amountTo: BigDecimal?,
    val statusKeys: List<String>?,
    val paymentMethodKeys: List<String>?
)

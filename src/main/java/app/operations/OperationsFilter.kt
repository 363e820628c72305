/*
 * Holds optional criteria for listing operations; each field defaults to null, so callers name
 * only the ones they set.
 */
package app.operations

import java.math.BigDecimal
import java.util.Date

/**
 * amountTo comes before amountFrom, so positional arguments must follow this order.
 */
data class OperationsFilter(

    val accountKey: Long? = null,
    val dateFrom: Date? = null,
    val dateTo: Date? = null,
    val search: String? = null,
    val accountKeys: List<Long>? = null,
    val prodGroups: List<String>? = null,
    val amountTo: BigDecimal? = null,
    val amountFrom: BigDecimal? = null,
    val senderBenefAcctNo: String? = null,
    val senderBenefInn: String? = null,
    val senderBenefName: String? = null,
    val docStatus: String? = null,
)

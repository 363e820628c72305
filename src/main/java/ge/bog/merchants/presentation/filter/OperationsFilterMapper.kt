/*
 * Converts a presentation filter into the ecommerce model, wrapping the range bounds in Date and
 * reducing option lists to their keys; null lists stay null.
 */
package ge.bog.merchants.presentation.filter

import java.util.Date

fun OperationsFilter.toModel(): app.ecommerce.model.OperationsFilter {

    return app.ecommerce.model.OperationsFilter(
        Date(dateRange.start),
        Date(dateRange.end),
        amountFrom,
        amountTo,
        statuses?.map { it.key },
        paymentMethods?.map { it.key },
    )
}

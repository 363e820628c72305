package ge.bog.merchants.presentation.filter

import java.util.Date

/**
 * Maps to the domain model, keeping only the option keys; a null list stays null rather than
 * becoming empty.
 */
fun OperationsFilter.toModel(): ecommerce.OperationsFilter {

    return ecommerce.OperationsFilter(
        Date(dateRange.start),
        Date(dateRange.end),
        amountFrom,
        amountTo,
        statuses?.map { it.key },
        paymentMethods?.map { it.key },
    )
}

/*
 * A sealed set of last-transactions requests, one per channel, each with an optional page size,
 * request identifier and filter.
 */
package app.ecommerce.model

/**
 * Subclasses call the no-argument constructor and override filter, so reads return the subclass
 * value.
 */
sealed class TransactionsRequest(open val filter: OperationsFilter? = null) {
    data class EcommerceLastTransactions(
        val take: Int? = null,
        val requestIdentifier: String? = null,
        override val filter: OperationsFilter? = null
    ) : TransactionsRequest()

    data class PosLastTransactions(
        val take: Int? = null,
        val requestIdentifier: String? = null,
        override val filter: OperationsFilter? = null
    ) : TransactionsRequest()
}

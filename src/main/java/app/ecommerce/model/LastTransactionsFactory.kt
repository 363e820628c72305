/*
 * Builds last-transactions requests for the e-commerce and POS channels, each pairing the page
 * size and filter with an identifier from UuidGenerator.generate().
 */
package app.ecommerce.model

import util.UuidGenerator

object LastTransactionsFactory {

    fun createLastEcommerceTransactions(take: Int, filter: OperationsFilter) =
        TransactionsRequest.EcommerceLastTransactions(
            take,
            UuidGenerator.generate(),
            filter
        )

    fun createLastPosTransactions(take: Int, filter: OperationsFilter) =
        TransactionsRequest.PosLastTransactions(take, UuidGenerator.generate(), filter)
}

/*
 * Pairs one page of transactions with the request that fetches the following page.
 */
package app.ecommerce.model

data class TransactionsPagedData<Data, Page : TransactionsRequest>(
    val transactions: Data,
    val nextPage: Page
)

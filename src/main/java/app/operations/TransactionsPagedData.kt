/*
 * Pairs one loaded chunk of transactions with the Request that fetches the next page.
 */
package app.operations

data class TransactionsPagedData<Data, Page : Request>(val transactions: Data, val nextPage: Page)

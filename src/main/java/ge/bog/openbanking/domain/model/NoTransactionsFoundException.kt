/*
 * Defines an unchecked exception whose fixed message says no transactions were found.
 */
package ge.bog.openbanking.domain.model

class NoTransactionsFoundException : RuntimeException("No Transactions Found")

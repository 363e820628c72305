/*
 * Marker RuntimeException with no message or cause, named for an empty account list.
 */
package ge.bog.deposits.presentation.application.depositForm

class EmptyAccountListException : RuntimeException()

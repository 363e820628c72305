/*
 * Marker RuntimeException with no message or cause, named for invalid form input.
 */
package ge.bog.deposits.presentation.application.depositForm

class InvalidFormInputException : RuntimeException()

/*
 * Unchecked exception with no message or cause; only its type tells it apart.
 */
package ge.bog.loans.domain.model

class LimitInfoNotAvailableException : RuntimeException()

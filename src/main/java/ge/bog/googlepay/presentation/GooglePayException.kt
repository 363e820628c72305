/*
 * Exception that carries only an integer error code, compared by value.
 */
package ge.bog.googlepay.presentation

data class GooglePayException(
    val errorCode: Int,
) : Exception()

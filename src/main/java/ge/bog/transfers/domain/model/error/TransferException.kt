/*
 * Base exception for transfer errors, exposing an optional message.
 */
package ge.bog.transfers.domain.model.error

open class TransferException(
    override val message: String? = null,
) : Exception()

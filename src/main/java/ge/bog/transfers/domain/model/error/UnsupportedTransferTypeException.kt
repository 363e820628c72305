/*
 * Transfer error for an unsupported transfer type, passing its message upward.
 */
package ge.bog.transfers.domain.model.error

class UnsupportedTransferTypeException(
	override val message: String? = null
) : TransferException(message) {

	private val errorCode = 1
}

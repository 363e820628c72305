/*
 * Exception carrying an optional error code, description and requirements, each nullable.
 */
package ge.bog.transfers.presentation.model

data class TransferResultError(
	val errorCode: Int?,
	val errorDescription: String?,
	val requirements: String?,
) : Exception() {

	fun getErrorCodeOrNull() = errorCode

	fun getErrorDescriptionOrNull() = errorDescription
}

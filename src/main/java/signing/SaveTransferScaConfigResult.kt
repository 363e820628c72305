/*
 * Pairs a save request with its outcome: a nullable success flag, message and status.
 */
package signing

data class SaveTransferScaConfigResult(
    val request: SaveTransferScaConfigRequest,
    val isSuccess: Boolean?,
    val message: String?,
    val status: String?,
)

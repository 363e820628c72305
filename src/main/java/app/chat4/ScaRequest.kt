package app.chat4

/**
 * An operation the chat asks the client to confirm with strong customer authentication;
 * [properties] are sent back with the confirmation.
 */
data class ScaRequest(
    val lexisKey: String,
    val operation: String,
    val metaFlowId: String?,
    val properties: Map<String, Any?>,
)

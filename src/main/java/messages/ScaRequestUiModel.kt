/*
 * Value holding a service id, an operation, an optional lexisKey and an untyped properties map.
 */
package messages

data class ScaRequestUiModel(
        val serviceId: String,
        val operation: String,
        val lexisKey: String?,
        val properties: Map<String, Any?>
)

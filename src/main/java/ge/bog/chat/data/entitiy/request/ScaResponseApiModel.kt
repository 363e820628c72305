/*
 * Immutable holder for an Sca outcome: its status, auth code, operation identifiers and a
 * free-form property map, every field nullable.
 */
package ge.bog.chat.data.entitiy.request

import androidx.annotation.Keep

@Keep
data class ScaResponseApiModel(
    val status: ScaResult?,
    val scaAuthCode: String?,
    val operationId: String?,
    val serviceId: String?,
    val origin: String?,
    val operation: String?,
    val operationReference: String?,
    val properties: Map<String, Any>?,
)

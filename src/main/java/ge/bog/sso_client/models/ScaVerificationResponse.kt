/*
 * Carries an SCA verification result; every field except operationId may be null.
 */
package ge.bog.sso_client.models

data class ScaVerificationResponse(
    val operationReference: String?,
    val scaAuthCode: String?,
    val requireSCA: Boolean?,
    val operationId: String,
)

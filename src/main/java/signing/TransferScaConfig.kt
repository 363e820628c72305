/*
 * SCA settings for a transfer type, with every field except docType nullable.
 */
package signing

data class TransferScaConfig(
    val docType: TransferType,
    val docTypeDescription: String?,
    val docTypeInfoText: String?,
    val canChange: Boolean?,
    val otpRequired: Boolean?,
    val hasSigningPermission: Boolean?
)

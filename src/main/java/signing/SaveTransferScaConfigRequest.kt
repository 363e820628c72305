/*
 * Settings to save per transfer type: whether OTP is required and whether to ask again.
 */
package signing

data class SaveTransferScaConfigRequest(
    val otpRequired: Boolean,
    val askAgain: Boolean,
    val documentType: TransferType,
)

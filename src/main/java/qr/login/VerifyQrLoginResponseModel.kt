/*
 * Verification response for a QR login; every field may be absent.
 */
package qr.login

data class VerifyQrLoginResponseModel(
    val message: String?,
    val resultCode: Int?,
    val resultStatus: ResultStatus?,
    val status: String?
)

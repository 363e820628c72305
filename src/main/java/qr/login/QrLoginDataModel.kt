/*
 * Optional client details for a QR login; any field may be null.
 */
package qr.login

data class QrLoginDataModel(
    val country: String?,
    val ip: String?,
    val os: String?,
    val subChannelId: String?,
    val userAgent: String?
)

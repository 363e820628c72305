/*
 * Describes an uploaded file; fileId reads the "file-id" entry of userData, and is null when
 * either is missing.
 */
package ge.bog.chat.data.history

import androidx.annotation.Keep

@Keep
data class FileUploadPayload(
    val fileReference: String,
    val userData: Map<String, String>?,
    val fileDownloadToken: String?,
) {
    val fileId: String?
        get() = userData?.get("file-id")
}

/*
 * Wraps a single FileUploadPayload as the body of a file upload reply.
 */
package ge.bog.chat.data.history

import androidx.annotation.Keep

@Keep
data class FileUploadResponse(
    val payload: FileUploadPayload
)

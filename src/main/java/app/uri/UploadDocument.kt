/*
 * Holds one file chosen for upload with its current result. The generated equals compares all five
 * fields, while UploadManager matches documents by id alone.
 */
package app.uri

import android.net.Uri
import ge.bog.shared.ViewResult

data class UploadDocument(
    val id: Int,
    val fileUri: Uri,
    val fileName: String,
    val mimeType: String?,
    override val result: ViewResult<String>
) : ResultHolder<String> {

    /**
     * Keeps the id, URI, name and type, and replaces only the result.
     */
    fun withResultOf(other: ResultHolder<String>): UploadDocument {
        return copy(result = other.result)
    }

    override fun toString(): String {
        return "Document(id=" + id +
                ", fileUri=" + fileUri +
                ", fileName=" + fileName +
                ", mimeType=" + mimeType +
                ", result=" + result +
                ")"
    }
}

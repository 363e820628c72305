/*
 * I/O error for a failed upload, with an optional message and cause.
 */
package ge.bog.shared.upload

import java.io.IOException

class UploadDocumentFailedException @JvmOverloads constructor(message: String? = "Upload failed", cause: Throwable? = null) : IOException(message, cause)

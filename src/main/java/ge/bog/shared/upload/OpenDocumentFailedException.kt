/*
 * I/O error for a file that failed to open, with an optional message and cause.
 */
package ge.bog.shared.upload

import java.io.IOException

class OpenDocumentFailedException @JvmOverloads constructor(message: String? = "Failed to open file", cause: Throwable? = null) : IOException(message, cause)

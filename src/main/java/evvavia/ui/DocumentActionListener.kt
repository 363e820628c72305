/*
 * Receives retry requests and detail, select and remove actions on documents.
 */
package evvavia.ui

import app.uri.UploadDocument

interface DocumentActionListener {
    fun onRetry()
    fun onDetails(uploadDocument: UploadDocument)
    fun onSelect(uploadDocument: UploadDocument)
    fun onRemove(uploadDocument: UploadDocument)
}

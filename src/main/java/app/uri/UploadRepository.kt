/*
 * Declares the upload store's contract: a file-count limit, the live document list with snapshots
 * of succeeded documents and their URLs, and ways to restore, build, start and remove uploads.
 */
package app.uri

import android.net.Uri
import androidx.lifecycle.LiveData
import ge.bog.shared.base.DisposableOwner

interface UploadRepository : DisposableOwner {

    val maxFileCount: Int

    val documents: LiveData<List<UploadDocument>>

    val completedDocuments: List<UploadDocument>

    val uploadedUrls: List<String>

    fun restoreDocuments(documents: List<UploadDocument>)

    fun createBatch(fileUris: List<Uri>): UploadBatch

    fun uploadDocument(toUpload: UploadDocument)

    fun enqueueBatch(toUpload: UploadBatch)

    fun removeDocumentEntry(toRemove: UploadDocument)
}

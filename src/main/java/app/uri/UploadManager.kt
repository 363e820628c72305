/*
 * Tracks the files picked for upload, starts one upload per document and publishes the documents
 * with their live results. Each document sits in an UploadEntry paired with a ResultSubject. When
 * an upload starts, finishes or fails, the subject posts message 1 to a main-thread handler, which
 * republishes every entry's current result. Entries are matched by document id, so enqueuing a
 * known id replaces its entry in place and removing a document cancels its upload. Publishing uses
 * LiveData.setValue, so callers of the public methods must be on the main thread.
 */
package app.uri

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.remote.FileUploader
import ge.bog.shared.ViewResult
import ge.bog.shared.R
import ge.bog.shared.base.DisposableOwner.DisposableBase
import ge.bog.shared.succeeded
import ge.bog.shared.upload.FileTooLargeException
import ge.bog.shared.upload.TooManyFilesException
import ge.bog.shared.valueOr
import java.util.concurrent.atomic.AtomicInteger
import jy.subscribeOnIoSingle

class UploadManager(private val context: Context, private val uploadDocumentUseCase: FileUploader) : DisposableBase(), UploadRepository {
    /**
     * Its order is the display order, and only the repository methods below change it.
     */
    private val entries: MutableList<UploadEntry>
    override val maxFileCount: Int
    val maxFileSizeBytes: Int
    private val documentsLiveData: MutableLiveData<List<UploadDocument>>
    private val handler: Handler

    override val documents: LiveData<List<UploadDocument>>
        get() = documentsLiveData

    override val uploadedUrls: List<String>
        get() {
            // This reads the last published list rather than the entries and keeps each non-null
            // value that valueOr yields. Before the first publish it returns an empty list.
            var uploadedUrls: MutableList<String>? = null
            val value = this.documentsLiveData.value
            if (value != null) {
                uploadedUrls = ArrayList()
                val it = value.iterator()
                while (it.hasNext()) {
                    val url = it.next().result.valueOr(null as String?)
                    if (url != null) {
                        uploadedUrls.add(url)
                    }
                }
            }
            return uploadedUrls ?: emptyList()
        }

    override val completedDocuments: List<UploadDocument>
        get() {
            // Follows the same snapshot rule as uploadedUrls and keeps the documents whose result
            // counts as succeeded.
            var completed: MutableList<UploadDocument>? = null
            val value = this.documentsLiveData.value
            if (value != null) {
                completed = ArrayList()
                val it = value.iterator()
                while (it.hasNext()) {
                    val document = it.next()
                    if (document.result.succeeded) {
                        completed.add(document)
                    }
                }
            }
            return completed ?: emptyList()
        }

    init {
        this.entries = ArrayList()
        this.documentsLiveData = MutableLiveData()
        this.maxFileCount = context.resources.getInteger(R.integer.upload_max_file_count)
        // The resource is given in megabytes, so a value of 10 becomes 10,485,760 bytes. A value
        // of 2048 or more overflows Int.
        this.maxFileSizeBytes = context.resources.getInteger(R.integer.upload_max_file_size_mb) * 1024 * 1024
        // The handler is bound to the main looper, so republishing runs on the thread that
        // setValue requires, whichever thread delivers the upload result.
        this.handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    this@UploadManager.notifyDocumentsChanged(true)
                }
            }
        }
    }

    /**
     * Restored entries are never subscribed, so they publish their saved results unchanged and no
     * upload restarts.
     */
    override fun restoreDocuments(documents: List<UploadDocument>) {
        for (document in documents) {
            this.entries.add(createEntry(document))
        }
        notifyDocumentsChanged(false)
    }

    /**
     * The cap counts only documents in this batch, and files that fail take no slot. For example,
     * with a cap of 2 and URIs [tooBig, a, b, c], tooBig records FileTooLargeException, a and b
     * are added, and c records TooManyFilesException and ends the loop.
     */
    override fun createBatch(fileUris: List<Uri>): UploadBatch {
        val batch = UploadBatch()
        for (fileUri in fileUris) {
            if (batch.size == this.maxFileCount) {
                batch.addError(TooManyFilesException())
                break
            }
            try {
                batch.add(createDocument(fileUri))
            } catch (e: Exception) {
                batch.addError(e)
            }
        }
        return batch
    }

    fun createDocument(fileUri: Uri): UploadDocument {
        // The size is checked before an id is taken, so a rejected file uses up no id.
        if (this.context.fileSize(fileUri) > this.maxFileSizeBytes) {
            throw FileTooLargeException()
        }
        val documentId = nextDocumentId.incrementAndGet()
        val fileName = this.context.displayName(fileUri)
        val mimeType = this.context.mimeType(fileUri)
        // When displayName returns null, the name comes from the id, so id 7 gives File 7. Each
        // new document starts as Loading.
        return UploadDocument(
            documentId,
            fileUri,
            if (fileName != null) fileName else "File %d".format(documentId),
            mimeType,
            ViewResult.Loading
        )
    }

    override fun uploadDocument(toUpload: UploadDocument) {
        // Because this goes through enqueueBatch, a document whose id is already held restarts its
        // upload in the same position.
        enqueueBatch(UploadBatch(toUpload))
    }

    override fun enqueueBatch(toUpload: UploadBatch) {
        // Each document gets a fresh ResultSubject, so a replaced entry's result does not carry
        // over. The batch's errors are not read here, and an empty batch publishes nothing.
        val notify = !toUpload.isEmpty()
        val it = toUpload.iterator()
        while (it.hasNext()) {
            val document = it.next()
            val entry = createEntry(document)
            var entryIndex = -1
            for (e in this.entries.indices) {
                if (this.entries[e].matches(document)) {
                    entryIndex = e
                    break
                }
            }
            if (entryIndex != -1) {
                this.entries[entryIndex] = entry
            } else {
                this.entries.add(entry)
            }
            subscribeEntry(entry)
        }
        if (notify) {
            notifyDocumentsChanged(true)
        }
    }

    override fun removeDocumentEntry(toRemove: UploadDocument) {
        // Every entry with the document's id is removed, and its observer is disposed so that
        // upload sends no further callbacks. Nothing is published when no entry matched.
        if (this.entries.removeAll { entry ->
                val matches = entry.matches(toRemove)
                if (matches) {
                    entry.cancelIfPending()
                }
                matches
            }) {
            notifyDocumentsChanged(true)
        }
    }

    private fun createEntry(document: UploadDocument): UploadEntry {
        return UploadEntry(document, ResultSubject(this.handler))
    }

    private fun subscribeEntry(entry: UploadEntry) {
        // This is set before subscribing so that updatedDocument reads the observer's result from
        // the first message on.
        entry.subscribed = true
        uploadDocumentUseCase.upload(entry.document).subscribeOnIoSingle()
            .subscribeWith(entry.observer).bindDisposable()
    }

    private fun notifyDocumentsChanged(updateState: Boolean) {
        val result: MutableList<UploadDocument> = ArrayList(this.entries.size)
        val it = this.entries.iterator()
        while (it.hasNext()) {
            // Each pass calls next() once. A true flag takes each subscribed entry's live result,
            // and a false flag takes the document as stored.
            result.add(if (updateState) it.next().updatedDocument else it.next().document)
        }
        this.documentsLiveData.setValue(result)
    }

    /**
     * The document field keeps the state it had when the entry was created, while the observer
     * holds the live result.
     */
    private class UploadEntry(
        val document: UploadDocument,
        val observer: ResultSubject<String>
    ) {
        var subscribed: Boolean = false

        val updatedDocument: UploadDocument
            get() = if (subscribed) this.document.withResultOf(observer) else this.document

        fun matches(document: UploadDocument): Boolean {
            return this.document.id == document.id
        }

        fun cancelIfPending() {
            if (!observer.isDisposed()) {
                observer.dispose()
            }
        }
    }

    companion object {
        /**
         * All managers in the process share this counter, and it starts at 0, so the first
         * document gets id 1.
         */
        private val nextDocumentId: AtomicInteger

        init {
            nextDocumentId = AtomicInteger(0)
        }
    }
}

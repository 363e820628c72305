/*
 * Uploads a document as a multipart form to the environment's files upload URL and emits the
 * response body text. upload wraps performUpload in a Single. performUpload builds the file part
 * from the document's uri through openDocumentStream, runs the call synchronously on the
 * subscribing thread, and ties disposal to cancelling the call. Every failure it catches, whether
 * opening the file, a non-2xx status or a missing body, is wrapped in
 * UploadDocumentFailedException.
 */
package app.remote

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.uri.UploadDocument
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import ge.bog.shared.TargetEnvironment
import ge.bog.shared.upload.OpenDocumentFailedException
import ge.bog.shared.upload.UploadDocumentFailedException
import java.io.File
import io.reactivex.Single
import io.reactivex.SingleEmitter
import okio.BufferedSink
import okio.source

class FileUploader(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val targetEnvironment: TargetEnvironment
) {

    // Streams the content behind a content:// uri straight into the request
    private class ContentUriRequestBody(
        private val mediaType: MediaType?,
        private val context: Context,
        private val uri: Uri
    ) : RequestBody() {
        override fun contentType() = mediaType
        /**
         * The stream is opened only when OkHttp writes the body, so an unreadable content uri
         * fails during the call, not while the request is built. A null stream from the resolver
         * becomes the same OpenDocumentFailedException.
         */
        override fun writeTo(sink: BufferedSink) {
            try {
                context.contentResolver.openInputStream(uri).use {
                    checkNotNull(it) { "is == null" }
                    sink.writeAll(it.source())
                }
            } catch (e: Exception) {
                throw OpenDocumentFailedException("Failed to open file from uri: $uri", e)
            }
        }
    }

    private fun openDocumentStream(context: Context, uri: Uri, mimeType: String?): RequestBody {
        val mediaType = mimeType?.toMediaTypeOrNull()
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                ContentUriRequestBody(mediaType, context, uri)
            }
            ContentResolver.SCHEME_FILE -> try {
                File(checkNotNull(uri.path) { "path == null" }).asRequestBody(mediaType)
            } catch (e: Exception) {
                throw OpenDocumentFailedException("Failed to open file from uri: $uri", e)
            }
            else -> {
                throw OpenDocumentFailedException()
            }
        }
    }

    private fun performUpload(document: UploadDocument, emitter: SingleEmitter<String>) {
        try {
            val uri = document.fileUri
            val request: Request = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", document.fileName, openDocumentStream(context, uri, document.mimeType))
                .build()
                .let { requestBody ->
                    Request.Builder()
                        .url(targetEnvironment.filesUploadUrl)
                        .post(requestBody)
                        .build()
                }
            // Cancelling on disposal interrupts the blocking execute below, and the resulting
            // error is not reported because the emitter is already disposed.
            val call = okHttpClient.newCall(request)
                .apply { emitter.setCancellable { cancel() } }
            // use closes the response even when the status check or body read throws.
            call.execute().use { response ->
                check(response.isSuccessful) { "Upload request failed with status code: ${response.code}" }
                checkNotNull(response.body) { "response body == null" }.string()
            }.apply { if (emitter.isDisposed.not()) emitter.onSuccess(this) }
        } catch (e: Throwable) {
            if (emitter.isDisposed.not()) emitter.onError(UploadDocumentFailedException("Upload failed", e))
        }
    }

    fun upload(document: UploadDocument): Single<String> {
        return Single.create { emitter -> performUpload(document, emitter) }
    }
}

/*
 * Downloads a file over HTTP into a temporary cache file and returns it as a read-only descriptor
 * wrapped in a Single. The blocking request runs when the Single is subscribed. Disposing the
 * subscription cancels the call, and a descriptor that arrives after disposal is closed instead of
 * emitted. Failures reach subscribers as an IOException.
 */
package app.pdf2

import android.content.Context
import android.os.ParcelFileDescriptor
import cache.AppCache
import java.io.File
import java.io.IOException
import java.io.InputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import okio.source
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class DocumentDownloader(private val context: Context, private val okHttpClient: OkHttpClient) {
    fun download(fileUrl: String): Single<ParcelFileDescriptor> =
        Single.create { emitter -> downloadFile(fileUrl, emitter) }

    private fun downloadFile(fileUrl: String, emitter: SingleEmitter<ParcelFileDescriptor>) {
        val result = runCatching {
            val request = Request.Builder().url(fileUrl).get().build()
            val call = okHttpClient.newCall(request)
            emitter.setCancellable { call.cancel() }
            // execute blocks the subscribing thread. A non-2xx status or a null body throws inside
            // runCatching and is wrapped below.
            val response = call.execute()
            response.use {
                check(response.isSuccessful) { "Download request failed with status code: ${response.code}" }
                val body = response.body ?: error("Response body == null")
                copyToDescriptor(body.byteStream())
            }
        }
        when {
            // Disposal is checked first, so a descriptor that nobody will receive is closed rather
            // than leaked.
            emitter.isDisposed() -> result.getOrNull()?.close()
            result.isSuccess -> emitter.onSuccess(result.getOrThrow())
            else -> emitter.onError(IOException("Download failed.", result.exceptionOrNull()))
        }
    }

    private fun copyToDescriptor(inputStream: InputStream): ParcelFileDescriptor {
        var file: File? = null
        // The temp file is removed in all cases; an open descriptor keeps its data readable.
        return try {
            file = AppCache.tempFile(context)
            // use closes both buffered streams even when writeAll throws.
            inputStream.source().buffer().use { input -> file.sink().buffer().use { output -> output.writeAll(input) } }
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: Exception) {
            throw IOException("Failed to read/write file.", e)
        } finally {
            file?.delete()
        }
    }
}

package ge.bog.shared.helper

import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.common.SingleLiveEvent
import ge.bog.shared.ViewResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import network.RequestHeaderFactory

/**
 * Downloads files through the system download manager with the app's request headers and hands
 * the screens an intent to open or share the result. Text and links are shared or copied without
 * a download. Every action reports through [observe]; only one action runs at a time, a new one
 * cancels the wait for the previous download.
 */
class DownloadAndSharer(
    private val downloadManager: DownloadManager,
    private val requestHeaderProvider: RequestHeaderFactory,
    private val clipboardManager: ClipboardManager
) {

    private val result = SingleLiveEvent<ViewResult<Intent>>()

    private var downloadDisposable: Disposable? = null

    fun observe(owner: LifecycleOwner, observer: Observer<in ViewResult<Intent>>) {
        result.observe(owner, observer)
    }

    /** Downloads the file and emits an intent that opens it. */
    fun download(fileUrl: String, title: String) {
        enqueue(fileUrl, title) { uri, mimeType ->
            Intent.createChooser(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                title
            )
        }
    }

    /** Downloads the file and emits an intent that sends it to another app. */
    fun downloadAndShare(fileUrl: String, targetFileName: String? = null) {
        enqueue(fileUrl, targetFileName) { uri, mimeType ->
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .setType(mimeType ?: DEFAULT_MIME_TYPE)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                targetFileName
            )
        }
    }

    /** Shares the link itself; nothing is downloaded. */
    fun share(url: String, title: String) {
        shareText(url, title)
    }

    fun shareText(text: String, title: String) {
        downloadDisposable?.dispose()
        result.value = ViewResult.Success(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND)
                    .setType(TEXT_MIME_TYPE)
                    .putExtra(Intent.EXTRA_TEXT, text),
                title
            )
        )
    }

    fun copyToClipboard(text: String, label: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
    }

    /**
     * The download manager is polled until the download ends; a failed or vanished download is
     * reported as an error.
     */
    private fun enqueue(fileUrl: String, title: String?, toIntent: (Uri, String?) -> Intent) {
        downloadDisposable?.dispose()
        result.value = ViewResult.Loading

        downloadDisposable = Single
            .fromCallable {
                val request = DownloadManager.Request(Uri.parse(fileUrl))
                    .setTitle(title)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        URLUtil.guessFileName(fileUrl, null, null)
                    )
                downloadManager.enqueue(
                    requestHeaderProvider.forDownload(request)
                        .acceptLanguage()
                        .userAgent()
                        .authorization()
                        .get()
                )
            }
            .flatMap { downloadId ->
                Observable.interval(POLL_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                    .map { queryStatus(downloadId) }
                    .filter { it == DownloadManager.STATUS_SUCCESSFUL || it == DownloadManager.STATUS_FAILED }
                    .firstOrError()
                    .map { status ->
                        if (status != DownloadManager.STATUS_SUCCESSFUL) {
                            throw IOException("Download $downloadId of $fileUrl failed")
                        }
                        toIntent(
                            downloadManager.getUriForDownloadedFile(downloadId),
                            downloadManager.getMimeTypeForDownloadedFile(downloadId)
                        )
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { intent -> result.value = ViewResult.Success(intent) },
                { error -> result.value = ViewResult.Error(error) }
            )
    }

    private fun queryStatus(downloadId: Long): Int =
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (cursor != null && cursor.moveToFirst()) {
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            } else {
                DownloadManager.STATUS_FAILED
            }
        }

    private companion object {
        const val POLL_INTERVAL_MILLIS = 500L
        const val TEXT_MIME_TYPE = "text/plain"
        const val DEFAULT_MIME_TYPE = "*/*"
    }
}

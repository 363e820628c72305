package app.chat.common

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import app.common.DownloadManager

/**
 * Hands chat attachments to the system download manager, which saves them in the public Downloads
 * folder and shows a notification that opens the file once it is complete.
 */
class EventHandler : DownloadManager {

    override fun download(url: String, context: Context, name: String?, mimeType: String?) {
        // Without a name the file is named from the URL, as a browser would.
        val fileName = name ?: URLUtil.guessFileName(url, null, mimeType)
        val request = android.app.DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setMimeType(mimeType)
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager).enqueue(request)
    }
}

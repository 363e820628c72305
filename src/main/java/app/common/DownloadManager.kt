package app.common

import android.content.Context

/**
 * Saves a file that the chat links to (an attachment) on the device, under the given name and MIME
 * type when they are known.
 */
interface DownloadManager {
    fun download(url: String, context: Context, name: String?, mimeType: String?)
}

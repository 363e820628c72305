package common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a picked document in an app that can view it, with read access to its content URI.
 */
object FileOpener {

    /**
     * Does nothing when no installed app can view the document.
     */
    fun openDocument(context: Context, uri: Uri, mimeType: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, mimeType ?: context.contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (ignored: ActivityNotFoundException) {
            // No app can show this document.
        }
    }
}

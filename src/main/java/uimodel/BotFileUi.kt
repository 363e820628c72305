package uimodel

import android.webkit.MimeTypeMap

/**
 * A file the bot offers for download.
 */
data class BotFileUi(
    val title: String,
    val url: String,
    val name: String,
    val extension: String,
) {
    /** The MIME type the file's extension stands for, or null when it is not known. */
    val mimeType: String?
        get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
}

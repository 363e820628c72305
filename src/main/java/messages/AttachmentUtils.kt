/*
 * Classifies chat attachments as images by mime type and uses that to choose a renderer's view
 * type.
 */
package messages

import app.chat4.Attachment
import java.util.Locale

fun ChatItemRenderer<*>.resolveViewType(message: ChatMessage): Int {
    return if (message.type == AttachmentType.FILE_ATTACHMENT &&
        message.attachment?.isImage() != true) {

        // file attachments that are not images get their own view type
        4

    } else {

        viewType
    }
}

fun Attachment.isImage(): Boolean {
    return mimeType?.let(::isImageMimeType) == true
}

fun isImageMimeType(mimeType: String): Boolean {
    // Case-insensitive prefix match, so image/png qualifies while any type containing djvu is
    // excluded.
    return mimeType.lowercase(Locale.ROOT).startsWith("image") &&
            !mimeType.lowercase(Locale.ROOT).contains("djvu")
}

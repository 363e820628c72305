package common

import android.content.Context
import android.net.Uri
import app.uri.displayName
import app.uri.fileSize
import app.uri.mimeType
import ge.bog.chat.presentation.FileTooBigException
import java.io.FileNotFoundException

/**
 * A file the user picked to send in the chat, read whole into memory.
 */
class LocalFile(
    val name: String?,
    val mimeType: String?,
    val content: ByteArray,
    val size: Long,
) {
    companion object {
        /**
         * Reads [uri] through the content resolver. A file larger than [maxSize] bytes throws
         * [FileTooBigException]: before reading when the provider reports the size, otherwise
         * once the bytes are read.
         */
        fun read(context: Context, uri: Uri, maxSize: Long): LocalFile {
            if (context.fileSize(uri) > maxSize) {
                throw FileTooBigException()
            }
            val content = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw FileNotFoundException(uri.toString())
            if (content.size > maxSize) {
                throw FileTooBigException()
            }
            return LocalFile(
                context.displayName(uri),
                context.mimeType(uri),
                content,
                content.size.toLong()
            )
        }
    }
}

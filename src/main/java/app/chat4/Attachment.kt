/*
 * Models a message attachment as either in-memory bytes or a URL, each carrying an optional name,
 * size and MIME type.
 */
package app.chat4

sealed class Attachment(val name: String?, val size: Long?, val mimeType: String?) {
    class ByteAttachment(
        val content: ByteArray,
        name: String?,
        size: Long?,
        mimeType: String?
    ) : Attachment(name, size, mimeType)
    class UrlAttachment(
        val url: String?,
        name: String?,
        size: Long?,
        mimeType: String?
    ) : Attachment(name, size, mimeType)
}

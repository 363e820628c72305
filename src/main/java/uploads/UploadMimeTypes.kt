package uploads

/**
 * The MIME types the document picker offers for files attached to a transfer.
 */
object UploadMimeTypes {

    private val DOCUMENTS = listOf(
        "application/pdf",
        "image/jpeg",
        "image/png",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    )

    fun documents(): List<String> = DOCUMENTS
}

/*
 * Holds a document's id and its pages, each carrying one image string.
 */
package pdf.document

class PdfDocument(
    val id: String,
    private val pageCount: Int,
    val pages: List<Page>
) {
    class Page(val image: String)
}

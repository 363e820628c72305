/*
 * Downloads a document by URL, then renders the downloaded file as an HTML document file at a page
 * width taken from the display size unless a caller passes one.
 */
package app.pdf

import app.common.DisplayResources
import app.pdf2.DocumentDownloader
import app.pdf2.PdfPageRenderer
import javax.inject.Inject
import pdf.document.HtmlDocumentFile
import io.reactivex.Single

class PdfDocumentLoader @Inject internal constructor(
    private val resourceProvider: DisplayResources,
    private val downloadPdfDocumentUseCase: DocumentDownloader,
    private val renderPdfDocumentAsHtmlUseCase: PdfPageRenderer,
) {
    private val pageWidth: Int get() = resourceProvider.size.width

    /**
     * If the download fails, rendering is skipped and the error is emitted.
     */
    fun downloadAndRender(fileUrl: String, pageWidth: Int = this.pageWidth): Single<HtmlDocumentFile> =
        downloadPdfDocumentUseCase.download(fileUrl).flatMap { file -> renderPdfDocumentAsHtmlUseCase.render(file, pageWidth) }
}

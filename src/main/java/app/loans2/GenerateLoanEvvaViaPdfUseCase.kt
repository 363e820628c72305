/*
 * Produces a rendered document for an EvvaVia request in two chained steps.
 * GenerateLoanEvvaViaUseCase returns an EvvaViaFile, then PdfDocumentLoader downloads and renders
 * its fileUrl. The result pairs the HtmlDocumentFile with the file's id, which may be null.
 */
package app.loans2

import app.loan7.EvvaVia
import app.model.operation.EvvaViaFile
import app.pdf.PdfDocumentLoader
import pdf.document.HtmlDocumentFile
import io.reactivex.SingleSource
import io.reactivex.Single

class GenerateLoanEvvaViaPdfUseCase(
    private val generateLoanEvvaViaUseCase: GenerateLoanEvvaViaUseCase,
    private val getPdfDocumentFileFromUrlUseCase: PdfDocumentLoader,
) {
    fun generateEvvaViaPdf(
        request: EvvaVia
    ): Single<Pair<HtmlDocumentFile, Long?>> =
        generateLoanEvvaViaUseCase.generateLoanEvvaVia(request)
            .flatMap { fetchEvvaViaFile(it) }

    /**
     * A null fileUrl fails the Single with IllegalArgumentException before any download starts.
     */
    private fun fetchEvvaViaFile(
        result: EvvaViaFile
    ): SingleSource<Pair<HtmlDocumentFile, Long?>> =
        getPdfDocumentFileFromUrlUseCase
            .downloadAndRender(requireNotNull(result.fileUrl))
            .map { file -> pairFileWithId(result, file) }

    private fun pairFileWithId(
        result: EvvaViaFile,
        file: HtmlDocumentFile
    ): Pair<HtmlDocumentFile, Long?> {
        return file to result.fileId
    }
}

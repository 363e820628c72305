/*
 * Holds a loaded loan offer document: its URL, optional file id and rendered file.
 */
package ge.bog.loans.presentation.loanofferdetails.evvavia

import pdf.document.HtmlDocumentFile

internal data class LoanOfferEvvaVia(
    val link: String,
    val fileId: Long?,
    val pdfDocumentFile: HtmlDocumentFile
)

/*
 * Wraps a PDF viewer layout as an inset handler, and its pdf view serves as both the root and the
 * document view.
 */
package app.evvavia

import android.view.View
import app.ui.binding7.PdfViewerBinding
import ge.bog.shared.pdfviewer.PdfDocumentView

class PdfViewHolder(private val binding: PdfViewerBinding) : InsetHandler {

    override val view: View get() = binding.pdfView

    val pdfDocumentView: PdfDocumentView get() = binding.pdfView
}

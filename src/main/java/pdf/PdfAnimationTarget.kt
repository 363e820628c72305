package pdf

import ge.bog.shared.pdfviewer.PdfDocumentView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shares the single scroll listener of a [PdfDocumentView] among several listeners, so that a
 * toolbar and a scroll animation can both follow the document.
 */
class PdfAnimationTarget(val pdfDocumentView: PdfDocumentView) {

    /**
     * Copy-on-write lets a listener remove itself while being called.
     */
    private val listeners = CopyOnWriteArrayList<PdfDocumentView.OnScrollListener>()

    init {
        pdfDocumentView.setOnScrollListener { pdfView, initial ->
            listeners.forEach { it.onScrolled(pdfView, initial) }
        }
    }

    fun addListener(listener: PdfDocumentView.OnScrollListener) {
        if (listener !in listeners) listeners += listener
    }

    fun removeListener(listener: PdfDocumentView.OnScrollListener) {
        listeners -= listener
    }
}

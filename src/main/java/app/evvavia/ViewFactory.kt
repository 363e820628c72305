/*
 * Inflates the details or PDF layout and wraps it in the matching inset handler. attachToParent
 * goes straight to inflate, so passing true adds the view to parent.
 */
package app.evvavia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding7.PdfViewerBinding
import app.ui.binding7.ScrollContentBinding

object ViewFactory {

    fun createEvvaViaDetails(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        EvvaViaDetailsView(ScrollContentBinding.inflate(layoutInflater, parent, attachToParent))

    fun createPdfView(layoutInflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
        PdfViewHolder(PdfViewerBinding.inflate(layoutInflater, parent, attachToParent))
}

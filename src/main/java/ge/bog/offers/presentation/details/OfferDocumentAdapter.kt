/*
 * Lists offer documents in a RecyclerView, showing each document's name and, as its title, the
 * upper-cased file extension taken from its URL. A tap hands the document to the optional
 * listener, which is read at click time.
 */
package ge.bog.offers.presentation.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.OfferDocumentItemBinding
import app.business.offer.BusinessOfferDocument
import app.ui.ext.orDash
import app.common.DiffCallbacks

class OfferDocumentAdapter : ListAdapter<BusinessOfferDocument, OfferDocumentAdapter.OfferDocumentViewHolder>(DiffCallbacks.itemCallback()) {

    fun interface OnOfferDocumentClickListener {

        fun onDocumentSelected(offerDocument: BusinessOfferDocument)
    }

    var listener: OnOfferDocumentClickListener? = null

    override fun onBindViewHolder(holder: OfferDocumentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferDocumentViewHolder {
        return OfferDocumentViewHolder(OfferDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class OfferDocumentViewHolder(private val binding: OfferDocumentItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(offerDocument: BusinessOfferDocument) {
            binding.text.apply {
                setText((offerDocument.name.orDash()))
                // getFileExtensionFromUrl returns an empty string, not null, when no extension is
                // found, so a title can be blank; the safe call only guards against a null return.
                setTitle(MimeTypeMap.getFileExtensionFromUrl(offerDocument.url)?.uppercase())
            }
            binding.root.setOnClickListener {
                listener?.onDocumentSelected(offerDocument)
            }
        }
    }
}

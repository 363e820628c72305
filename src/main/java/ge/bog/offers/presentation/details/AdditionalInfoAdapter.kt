/*
 * Renders offer additional-info rows in a RecyclerView. Each row loads its icon through Glide and
 * shows the item's title and description. A long press copies the description to the clipboard,
 * and a tap goes to the optional listener. The host submits the list and sets the listener, in
 * either order.
 */
package ge.bog.offers.presentation.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ms.ResourceIds
import ms.StringRes
import app.ui.binding2.AdditionalInfoItemBinding
import app.business.offer.BusinessOfferAdditionalInfo
import app.common.ClipboardHelper
import app.common.DiffCallbacks

class AdditionalInfoAdapter : ListAdapter<BusinessOfferAdditionalInfo, AdditionalInfoAdapter.AdditionalInfoViewHolder>(DiffCallbacks.itemCallback()) {

    fun interface OnAdditionalInfoClickListener {
        fun onAdditionalInfoClick(additionalInfo: BusinessOfferAdditionalInfo)
    }

    /**
     * Read on each tap rather than captured at bind, so replacing or clearing it also affects rows
     * already on screen; while it is null, taps do nothing.
     */
    var listener: OnAdditionalInfoClickListener? = null

    override fun onBindViewHolder(holder: AdditionalInfoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdditionalInfoViewHolder {
        return AdditionalInfoViewHolder(AdditionalInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class AdditionalInfoViewHolder(private val binding: AdditionalInfoItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(additionalInfo: BusinessOfferAdditionalInfo) {
            val iconPlaceholder = ResourceIds.iconPlaceholder
            // The same drawable serves while loading and on failure, so a missing or broken icon
            // URL still leaves a placeholder in the recycled view.
            Glide.with(itemView.context).load(additionalInfo.icon)
                .placeholder(iconPlaceholder)
                .error(iconPlaceholder)
                .into(binding.icon)
            binding.text.apply {
                setTitle(additionalInfo.title)
                setText(additionalInfo.description)
            }
            binding.root.setOnLongClickListener {
                ClipboardHelper.copy(it.context, additionalInfo.description, it.context.getString(StringRes.copy_label_format, additionalInfo.title))
                // Returning true consumes the long press, so the click listener set below does not
                // also fire for the same gesture.
                return@setOnLongClickListener true
            }
            binding.root.setOnClickListener {
                listener?.onAdditionalInfoClick(additionalInfo)
            }
        }
    }
}

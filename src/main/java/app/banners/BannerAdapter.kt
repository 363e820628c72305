/*
 * Shows product banners in a RecyclerView, one inflated card per banner, and sends taps to an
 * optional listener. Assigning a new list to items redraws every row. Binding sets the card image
 * from the banner's URL.
 */
package app.banners

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banners.ProductBanner
import app.binding.BannerCardBinding
import app.tint.ImageSource
import app.tint.SliderMode
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class BannerAdapter(
    var slider: SliderMode = SliderMode.SingleItemSliderMode
) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, even when the same list is assigned again. This
     * is why the class suppresses that lint warning.
     */
    var items: List<ProductBanner> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }
    var clickListener: OnBannerClickListener? = null

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BannerViewHolder(binding)
    }

    fun interface OnBannerClickListener {

        fun onBannerClick(banner: ProductBanner)

    }

    inner class BannerViewHolder(private val binding: BannerCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: ProductBanner) {
            // A null imageUrl passes null here rather than an image source.
            binding.bannerCard.setBannerImage(
                banner.imageUrl?.let { ImageSource.UrlImage(it) })

            // The listener is read when the tap happens, not when the row is bound, so a listener
            // set later still reaches rows already on screen.
            binding.root.setOnClickListener { view ->
                clickListener?.onBannerClick(banner)
            }
        }

    }

}

/*
 * Shows `CreditCardItem` cards in a RecyclerView. Item count and bound positions go through
 * `positionMode`'s `realMapper` rather than the list directly. Assigning `items` redraws every
 * row, and card taps are sent to `clickListener`.
 */
package app.creditcards.slider

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorAttrs
import app.resources.DimenAttrs
import app.resources.ImageResources
import extensions.resolveColor
import app.tint.setImage
import app.tint.SliderMode
import app.ui.binding5.ProductCardBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.FitCenter
import ge.bog.designsystem.components.creditcardsslider.CreditCardsSliderView
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class CreditCardsAdapter : RecyclerView.Adapter<CreditCardsAdapter.CreditCardViewHolder>() {

    /**
     * Reassigning this triggers no refresh. The new mapping only takes effect at the next notify,
     * such as the next `items` assignment.
     */
    var positionMode: SliderMode = SliderMode.SingleItemSliderMode
    var clickListener: CreditCardsSliderView.OnCreditCardClickListener? = null

    /**
     * Every assignment, even of an equal list, triggers a full rebind.
     */
    var items: List<CreditCardItem> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = positionMode.realMapper.getRealCount(items.size)

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        // Without this guard, a mapped count above zero with an empty list would lead to indexing
        // an empty list.
        if (items.isNotEmpty()) holder.bind(items[positionMode.realMapper.getRealPosition(items.size, position)])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        return CreditCardViewHolder(
            ProductCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    inner class CreditCardViewHolder(private val binding: ProductCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once per holder, in pixels, and used to round both the placeholder and the loaded
         * image.
         */
        private val cornerRadius =
            binding.root.resources.getDimensionPixelSize(DimenAttrs.card_image_corner_radius)

        fun bind(creditCardItem: CreditCardItem) {
            // The listener is set again on each bind so a tap reports the item bound at that
            // moment.
            binding.root.setOnClickListener {
                clickListener?.onCreditCardClick(creditCardItem)
            }
            binding.icon.setImage(creditCardItem.image) {
                // The placeholder gets the same rounding as the loaded image. `FitCenter` runs
                // first, so the corners are cut from the fitted image.
                thumbnail(
                    Glide.with(binding.root.context)
                        .load(ImageResources.card_image_placeholder).transform(RoundedCorners(cornerRadius))
                ).transform(FitCenter(), RoundedCorners(cornerRadius))
            }
            // The item's title goes into `subtitleText`, and its description into `titleText`.
            binding.subtitleText.setText(creditCardItem.title)
            binding.titleText.setText(creditCardItem.description)
            binding.titleText.setTextColor(
                creditCardItem.descriptionColor
                    ?: resolveColor(binding.root.context, ColorAttrs.default_description_color)
            )
        }
    }
}

/*
 * Renders a list of CreditCardInfo as info-badge rows in a RecyclerView. setCards replaces the
 * whole list and refreshes every row. Each bind wires the row click to report the card's id
 * through the adapter's clickListener, picks at most one status badge by priority, and loads the
 * card image with a placeholder and rounded corners.
 */
package app.creditcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.resources.ImageResources
import app.resources.StringRes

import app.tint.setImage

import app.ui.binding5.InfoBadgeBinding

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import ge.bog.designsystem.components.creditcardwidget.CreditCardWidgetView
import ge.bog.designsystem.components.infobadge.InfoBadgeView

class CreditCardsAdapter : RecyclerView.Adapter<CreditCardsAdapter.CreditCardViewHolder>() {
    private var cards: List<CreditCardInfo> = emptyList()
    var clickListener: CreditCardWidgetView.OnCardClickListener? = null

    /**
     * Keeps the given list by reference, with no diffing, so the adapter redraws every row.
     */
    fun setCards(creditCardsInfos: List<CreditCardInfo>) {
        cards = creditCardsInfos
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: CreditCardViewHolder, position: Int) {
        holder.bind(cards[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditCardViewHolder {
        return CreditCardViewHolder(
                InfoBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class CreditCardViewHolder(private val binding: InfoBadgeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cardInfo: CreditCardInfo, position: Int) {
            // clickListener is read at click time, so changing it later also affects rows that are
            // already bound.
            binding.root.setOnClickListener { clickListener?.onCardClicked(cardInfo.cardId) }

            // Only the first row hides the layer view; INVISIBLE keeps its space in the layout,
            // whereas GONE would remove it.
            if (position == 0) {
                binding.layerView.visibility = View.INVISIBLE
            } else {
                binding.layerView.visibility = View.VISIBLE
            }

            binding.titleText.text = cardInfo.cardName
            binding.subtitleText.text = binding.root.context.getString(StringRes.card_number, cardInfo.lastFourDigits)

            // The branch order sets the priority: a card that is inactive and also expired shows
            // only the inactive badge, and an expiry date only shows when the card is active and
            // not expired.
            if (cardInfo.isActive == false) {
                binding.infoBadge.visibility = View.VISIBLE
                binding.infoBadge.type = InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_PENDING
                binding.infoBadge.setBadgeText(
                        binding.root.context.getString(StringRes.inactive))

            } else if (cardInfo.expired) {
                binding.infoBadge.visibility = View.VISIBLE
                binding.infoBadge.type = InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_NEGATIVE
                binding.infoBadge.setBadgeText(
                        binding.root.context.getString(StringRes.expired))

            } else if (cardInfo.expiresIn != null) {
                binding.infoBadge.visibility = View.VISIBLE
                binding.infoBadge.type = InfoBadgeView.BadgeType.PRODUCT_INLINE_FEEDBACK_NORMAL
                binding.infoBadge.setBadgeText(
                        binding.root.context.getString(StringRes.expires_in, cardInfo.expiresIn))
            } else {
                // Hiding the badge is needed because a recycled holder may still show the badge
                // from an earlier card.
                binding.infoBadge.visibility = View.GONE
            }

            // The text badge is shown only for digital cards.
            binding.textBadge.visibility = if (!cardInfo.isDigital) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Shows the placeholder until the image loads, then rounds the image corners with a
            // radius of 6 pixels.
            binding.iconImage.setImage(cardInfo.image) {
                placeholder(ImageResources.PLACEHOLDER)
                        .transform(RoundedCorners(6)) }
        }
    }
}

/*
 * Shows loan offers as tappable action cards in a RecyclerView and reports a tap by the offer's
 * loan key. submitOffers swaps in a new list and redraws every row. onCreateViewHolder inflates a
 * card binding, and onBindViewHolder hands the offer at that position to the inner holder, which
 * fills the card and reaches the adapter's click callback.
 */
package app.hilt.loans

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.badge.ActionCardData
import ui.badge.ThumbnailType
import app.ui.binding6.ActionCardBinding
import ge.bog.shared.formattable
import ge.bog.shared.withCurrency
import app.loan7.LoanOffer
import app.resources.ids.ColorIds
import resources.StringIds
import app.tint.ColorSource
import app.tint.ImageSource

/**
 * RecyclerView adapter for loan offers, using ActionCard for display.
 */
class LoanOffersAdapter(
    private val onItemClick: (agreementKey: Long) -> Unit
) : RecyclerView.Adapter<LoanOffersAdapter.OfferViewHolder>() {

    private var offers: List<LoanOffer> = emptyList()

    /**
     * Every submit triggers a full rebind with no item animations, which is why the lint warning
     * is suppressed; the list reference is kept as given, not copied.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitOffers(offers: List<LoanOffer>) {
        this.offers = offers
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ActionCardBinding.inflate(inflater, parent, false)
        return OfferViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    inner class OfferViewHolder(
        private val binding: ActionCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The card's first action shows the amount with forced decimals and the currency code, or
         * an empty code when none is set. A null amount leaves that action without text, and a
         * missing icon leaves the image null.
         */
        fun bind(loanOffer: LoanOffer) {
            with(binding.actionCard) {
                setData(
                    ActionCardData(
                        title = loanOffer.title,
                        titleColor = ColorSource.ResourceColor(ColorIds.titleText),
                        caption = loanOffer.description,
                        action2Text = context.getString(StringIds.loanOfferAction),
                        image = loanOffer.icon?.let { iconUrl ->
                            ImageSource.UrlImage(iconUrl)
                        },
                        thumbnailColor = ColorSource.ResourceColor(ColorIds.thumbnailBackground),
                        thumbnailSize = ThumbnailType.THUMBNAIL_4_3_BIG,
                        displayMultiLinesCaption = true,
                        isSelected = false,
                        action1Text = loanOffer.loanAmount?.formattable?.forceDecimal()
                            ?.withCurrency(loanOffer.loanCcy.orEmpty())?.render()
                    )
                )
                // The listener is set again on every bind, so a recycled card always reports the
                // key of the offer it now shows.
                setOnClickListener { onItemClick(loanOffer.loanKey) }
            }
        }
    }
}

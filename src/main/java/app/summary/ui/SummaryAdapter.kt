/*
 * Shows product summaries as clickable cards in a RecyclerView, each full or half width.
 * getItemViewType picks a layout per position, onCreateViewHolder inflates the matching binding,
 * and SummaryViewHolder fills the card's title, icon and amount from the summary. Clicks go to
 * onItemClick, which is read when the click happens.
 */
package app.summary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import account.model.ProductSummary
import androidx.core.content.ContextCompat
import app.common.DiffCallbacks
import money.Money
import app.databinding2.ProductGroupViewAltBinding
import app.databinding2.ProductGroupViewBinding
import app.resources.AccountDetailsStrings
import app.resources.DrawableResources
import ge.bog.designsystem.components.productgroup.ProductGroupView

class SummaryAdapter : ListAdapter<ProductSummary, SummaryAdapter.SummaryViewHolder>(DiffCallbacks.itemCallback()) {

    /**
     * Null means clicks do nothing; holders read this field from the adapter, so a value set after
     * binding still applies.
     */
    var onItemClick: ((ProductSummary) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Both layouts hold a productGroup card; any viewType other than the two constants throws.
        val binding: ViewBinding = when (viewType) {
            VIEW_TYPE_FULL_WIDTH -> ProductGroupViewAltBinding.inflate(inflater, parent, false)
            VIEW_TYPE_HALF_WIDTH -> ProductGroupViewBinding.inflate(inflater, parent, false)
            else -> throw IllegalArgumentException("Unknown viewType")
        }
        return SummaryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    // Accounts and the unpaired last card of an even-sized list take the full width.
    override fun getItemViewType(position: Int): Int {
        // Half width needs more than two items and a non-account card that is not last in an
        // even-sized list. With four non-account items, positions 0 to 2 are half width and
        // position 3 is full width; with five, all are half width; with two or fewer, every card
        // is full width.
        val accounts = getItem(position).type == ProductSummary.ProductType.ACCOUNTS
        val lastAndFullWidth = itemCount % 2 == 0 && position == itemCount - 1
        return if (itemCount > 2 && !accounts && !lastAndFullWidth) {
            VIEW_TYPE_HALF_WIDTH
        } else {
            VIEW_TYPE_FULL_WIDTH
        }
    }

    inner class SummaryViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(summary: ProductSummary) {
            val productCard = getProductCard()
            summary.apply {
                when (type) {
                    ProductSummary.ProductType.ACCOUNTS -> {
                        productCard.title =
                            productCard.resources.getString(AccountDetailsStrings.summary_accounts)
                        productCard.icon =
                            ContextCompat.getDrawable(productCard.context, DrawableResources.ic_accounts)
                    }
                    ProductSummary.ProductType.AGREEMENTS -> {
                        productCard.title =
                            productCard.resources.getString(AccountDetailsStrings.summary_agreements)
                        productCard.icon =
                            ContextCompat.getDrawable(productCard.context, DrawableResources.ic_agreements)
                    }
                    ProductSummary.ProductType.GEN_LIMITS -> {
                        productCard.title =
                            productCard.resources.getString(AccountDetailsStrings.summary_gen_limits)
                        // Clearing the icon keeps a recycled card from showing a drawable left by
                        // an earlier type.
                        productCard.icon = null
                    }
                    ProductSummary.ProductType.LOANS -> {
                        productCard.title =
                            productCard.resources.getString(AccountDetailsStrings.summary_loans)
                        productCard.icon =
                            ContextCompat.getDrawable(productCard.context, DrawableResources.ic_loans)
                    }
                    ProductSummary.ProductType.DEPOSIT_CERTIFICATE -> {
                        productCard.title =
                            productCard.resources.getString(AccountDetailsStrings.summary_deposit_certificate)
                        productCard.icon =
                            ContextCompat.getDrawable(productCard.context, DrawableResources.ic_deposit_certificate)
                    }
                    else -> Unit
                }
                // The total is always shown in GEL, whatever the product type.
                productCard.amount = Money(totalAmount, "GEL")
                // The listener captures this summary, so a click reports the item most recently
                // bound to this holder.
                productCard.setOnClickListener { onSummaryClick(summary, it) }
            }
        }

        private fun onSummaryClick(summary: ProductSummary, view: View) {
            onItemClick?.invoke(summary)
        }

        private fun getProductCard(): ProductGroupView {
            // The two bindings are distinct classes, so a type check is needed to reach their
            // productGroup card.
            return when (binding) {
                is ProductGroupViewAltBinding -> binding.productGroup
                is ProductGroupViewBinding -> binding.productGroup
                else -> throw IllegalArgumentException("Unknown biding")
            }
        }
    }

    private companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; they only need to differ
         * from each other.
         */
        const val VIEW_TYPE_FULL_WIDTH = 1
        const val VIEW_TYPE_HALF_WIDTH = 2
    }
}

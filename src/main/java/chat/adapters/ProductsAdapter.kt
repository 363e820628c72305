package chat.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductSliderBody
import app.model.ProductsSlider
import ge.bog.businessbank.R
import resources.ColorResources
import ui.binding2.LayeredDetailsBinding
import ui.binding2.TypingStatusBinding
import ui.diff.ItemDiffsHolder

/**
 * Pages of the bot's products slider: the product's title, badge, minimum amount and extra info,
 * then one row per body line, with positive lines coloured as a benefit. A tap on a page reports
 * the product's title.
 */
class ProductsAdapter : ListAdapter<ProductsSlider, ProductsAdapter.ProductViewHolder>(ItemDiffsHolder.defaultDiffCallback()) {

    /**
     * Stays null until set, so taps before then are ignored.
     */
    var onItemClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(LayeredDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ProductViewHolder(private val binding: LayeredDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductsSlider) {
            val header = product.header
            binding.titleText.text = header.title
            binding.subtitleText.text = header.minAmountTitle
            binding.valueText.text = header.minAmountValue
            binding.footerText.text = header.additionalInfo
            binding.footerText.visibility = if (header.additionalInfo == null) View.GONE else View.VISIBLE

            // The badge's three parts read as one line; a badge with no text is hidden.
            val badgeText = header.badge
                ?.let { listOfNotNull(it.leftText, it.middleText, it.rightText).joinToString(" ") }
                .orEmpty()
            binding.caption.text = badgeText
            binding.caption.visibility = if (badgeText.isEmpty()) View.GONE else View.VISIBLE

            // Emptied first, so a recycled page only shows this product's lines.
            binding.bodyContainer.removeAllViews()
            product.body.forEach { line -> binding.bodyContainer.addView(createLine(line)) }

            // Rebound on every bind so a recycled page reports its current product.
            binding.root.setOnClickListener { onItemClick?.invoke(header.title) }
        }

        private fun createLine(line: ProductSliderBody): View {
            val context = binding.root.context
            return TypingStatusBinding.inflate(LayoutInflater.from(context), binding.bodyContainer, false)
                .apply {
                    titleText.text = line.title
                    titleText.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (line.isPositive) R.color.ds_positive else ColorResources.defaultTextColor
                        )
                    )
                    subtitleText.visibility = View.GONE
                }
                .root
        }
    }
}

/*
 * Shows package header models as themed cards in a RecyclerView. Assigning a new items list
 * redraws every card. Each holder inflates one card binding and, on bind, applies the model's
 * background color, theme and header data with its active price label. CardPageTransformer is a
 * separate ViewPager2 page transformer that shifts, shrinks and fades each page by its distance
 * from the center.
 */
package ge.bog.packages.presentation.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding3.PackageCardBinding
import app.packages2.PackageHeaderModel
import app.packages2.applyActivePriceLabel
import kotlin.math.abs
import kotlin.math.max
import kotlin.properties.Delegates
import app.math.ClampUtils
import app.tint.SliderMode
import app.ui.theme.applyTheme

@SuppressLint("NotifyDataSetChanged")
class PackageCardsAdapter(
    var slider: SliderMode = SliderMode.SingleItemSliderMode
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any new list redraws the whole list, so a list that grows or shrinks keeps the count in step.
     */
    var items: List<PackageHeaderModel> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Turns off the overscroll effect on whichever RecyclerView the adapter is attached to.
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PackageCardViewHolder, so this branch matches every
        // holder.
        when (holder) {
            is PackageCardViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PackageCardBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )

        return PackageCardViewHolder(binding)
    }

    class PackageCardViewHolder(
        private val binding: PackageCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: PackageHeaderModel) {
            binding.card.apply {
                setBackgroundColor(info.backgroundColor)
                applyTheme(info.backgroundTheme)
                setHeaderData(info.headerData.applyActivePriceLabel(context))
            }
        }
    }

    class CardPageTransformer(val margin: Int) : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // The position is the page's offset from the center: 0 is centered, -1 is one page to
            // the left and 1 is one page to the right. With margin 40 and position -1, the base
            // shift is -20.
            val cardTransformedPosition = margin * position
            val pageTranslationX = cardTransformedPosition / 2f

            // The scale is at most 1 and never below 0.95. At position 0 it is 1, and from
            // |position| 0.05 outward it stays at 0.95.
            val scaleFactor = max(MAX_SCALE, 1f - abs(position))
            val scaledPageWidth = page.width * (1f - scaleFactor) / 2f
            val scaledPageHeight = page.height * (1f - scaleFactor) / 4f
            // Width 400, height 200 and scale 0.95 give 10 - 2.5 = 7.5. That value is added for
            // left pages and subtracted for right pages.
            val horizontalTranslation = scaledPageWidth - scaledPageHeight
            val translationX = horizontalTranslation *
                if (position < 0f) 1 else -1

            page.translationX = pageTranslationX + translationX
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor

            // Change alpha (fade) on the page
            page.alpha = ClampUtils.clamp(1f - abs(position), 0.5f, 1f)
        }

        companion object {
            /**
             * This is the smallest scale a page can reach, despite the name.
             */
            private const val MAX_SCALE = 0.95f
        }
    }
}

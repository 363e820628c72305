/*
 * Shows credit cards in a horizontal ViewPager2 inside a layered container, where the pager's item
 * positions can differ from real card indices. The current SliderMode supplies two mappers:
 * virtualMapper turns real indices and the starting offset into pager positions, and realMapper
 * turns pager positions back. setCreditCards builds a new SliderMode only when the card count
 * changes. Page-settle callbacks, currentPosition and scrollToPosition all go through these
 * mappers, so callers only ever deal with real indices.
 */
package ge.bog.designsystem.components.creditcardsslider

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.viewpager2.widget.ViewPager2
import app.creditcards.slider.CreditCardItem
import app.creditcards.slider.CreditCardsAdapter
import app.tint.PageSettledListener
import app.tint.SliderMode
import app.ui.binding5.PagerBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import kotlin.properties.Delegates
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ResourceIds

class CreditCardsSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LayerView(context, attrs, defStyleAttr) {

    private val binding = PagerBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = CreditCardsAdapter()

    @StyleRes
    private var sliderStyle: Int = 0

    // Rebinds the adapter so that the pager starts at the new slider's initial position
    private var slider: SliderMode by Delegates.observable<SliderMode>(SliderMode.SingleItemSliderMode) { _, _, newValue ->
        adapter.positionMode = newValue
        with(binding.pager) {
            // Setting the adapter to null and then back makes the pager bind its pages again under
            // the new positionMode.
            adapter = null
            adapter = this@CreditCardsSliderView.adapter
            // Passing false jumps straight to the offset with no scroll animation.
            setCurrentItem(newValue.virtualMapper.getVirtualOffset(creditCardsItemsCount), false)
        }
    }

    private var pageChangeListener: OnPageChangeListener? = null

    /**
     * The real number of cards, which the mappers need for every conversion between real and pager
     * positions.
     */
    private val creditCardsItemsCount: Int
        get() = adapter.items.size

    /**
     * Reads the pager's current item and maps it back to a real card index through the active
     * mode.
     */
    val currentPosition: Int
        get() = slider.realMapper.getRealPosition(creditCardsItemsCount, binding.pager.currentItem)

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setLayerStyle(DefaultValues.sliderLayerStyle)

        context.obtainStyledAttributes(attrs, ResourceIds.CreditCardsSliderView).also { array ->
            sliderStyle = array.getResourceId(ResourceIds.sliderStyleAttr, DefaultValues.defaultSliderStyle)
            array.recycle()
        }

        with(binding.pager) {
            adapter = this@CreditCardsSliderView.adapter
            // Keeps three pages on each side of the current one attached, so neighbouring cards
            // are already laid out when PageMarginTransformer shifts them.
            offscreenPageLimit = 3
            setPageTransformer(PageMarginTransformer(resources.getDimensionPixelSize(DimenAttrs.pageMargin)))
            registerOnPageChangeCallback(object : PageSettledListener() {
                override fun onPageSettled(position: Int) {
                    // The listener gets the real card index, not the pager position that settled.
                    pageChangeListener?.onPageSelected(
                        slider.realMapper.getRealPosition(
                            creditCardsItemsCount,
                            position
                        )
                    )
                }
            })
        }
    }

    fun scrollToPosition(position: Int) {
        // Takes a real card index and converts it to a pager position before jumping there without
        // animation.
        binding.pager.setCurrentItem(slider.virtualMapper.getVirtualPosition(creditCardsItemsCount, position), false)
    }

    fun setCreditCards(creditCards: List<CreditCardItem>) {
        val creditCardsCount = creditCards.size
        // If only the card contents change and the count stays the same, the mode and position are
        // kept and only the items are replaced below.
        if (creditCardsCount != creditCardsItemsCount) {
            // The items are set before the slider is replaced. The observer therefore computes the
            // initial position from the new item count.
            adapter.items = creditCards
            // A new mode is built for the new count and the stored style, then attached to the
            // pager and content frame before the observer runs.
            slider = SliderMode.createSliderMode(creditCardsCount, sliderStyle)
                .attach(binding.pager, binding.contentFrame)
        }
        adapter.items = creditCards
    }

    fun setOnCreditCardClickListener(listener: OnCreditCardClickListener?) {
        adapter.clickListener = listener
    }

    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        pageChangeListener = listener
    }

    private class PageMarginTransformer(private val margin: Int) : ViewPager2.PageTransformer {

        override fun transformPage(page: View, position: Float) {
            // Moves each page by the margin times its offset from the centre: with a 16 px margin,
            // the page at position -1 moves 16 px left.
            page.translationX = margin * position
        }
    }

    interface OnPageChangeListener {

        fun onPageSelected(position: Int)
    }

    interface OnCreditCardClickListener {

        fun onCreditCardClick(item: CreditCardItem)
    }
}

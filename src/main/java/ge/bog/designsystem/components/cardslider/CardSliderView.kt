/*
 * Builds a card carousel on a ViewPager2 whose page layout and position mapping come from a
 * SliderMode built from the product count, the style resource and the slider type. Assigning
 * sliderType, or calling setProducts with a different count, builds a new SliderMode and attaches
 * it to the pager and container. Assigning that mode to slider rebinds the adapter and jumps to
 * the mode's offset. Settled pager positions are mapped back to real product indices before
 * reaching the PositionListener, so productCount must be current before any mode is built.
 */
package ge.bog.designsystem.components.cardslider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.cardslider.CardSliderAdapter
import app.math.ClampUtils
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.StyleableAttrs
import app.tint.PageSettledListener
import app.tint.SliderMode
import app.ui.binding5.PagerBinding2
import ge.bog.designsystem.components.productcards.basecard.BaseCard.CardModel
import kotlin.math.abs
import kotlin.math.max
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * Self-contained carousel view. Internally it owns and manages the
 * [ViewPager2], the [CardSliderAdapter], and the [SliderMode] strategy.
 * From the outside it is just a vertical [LinearLayout]; callers only set data
 * and adjust the display mode / amount visibility.
 */
class CardSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface PositionListener {
        fun onPositionSelected(position: Int)
    }

    fun interface ProductClickListener {
        fun onProductClick(item: CardModel)
    }

    private val binding = PagerBinding2.inflate(LayoutInflater.from(context), this)
    private val adapter = CardSliderAdapter()

    private var productCount = 0
    private var sliderStyleRes = DefaultValues.cardSliderStyle

    /** Can also be set from the XML attributes; defaults to [SliderType.FIXED]. */
    private val sliderTypeDelegate: ReadWriteProperty<Any?, SliderType> = Delegates.observable(
        SliderType.FIXED,
        onChange = { _, _, new ->
            val mode = SliderMode.createSliderMode(productCount, sliderStyleRes, new.convertToInfinite, new.instagramSlider)
            slider = mode.attach(binding.pager, binding.container)
        }
    )
    var sliderType: SliderType by sliderTypeDelegate

    private var positionListener: PositionListener? = null

    /** Currently attached layout/scroll strategy for [binding.pager]. */
    private val sliderDelegate: ReadWriteProperty<Any?, SliderMode> = Delegates.observable(
        SliderMode.SingleItemSliderMode,
        onChange = { _, _, new ->
            adapter.slider = new
            binding.pager.run {
                // Detaching and reattaching the same adapter makes the pager rebind its pages
                // against the newly assigned mode.
                adapter = null
                adapter = this@CardSliderView.adapter
                // Jumps without animation to the offset the new mode reports for productCount.
                setCurrentItem(new.virtualMapper.getVirtualOffset(productCount), false)
            }
        }
    )
    private var slider: SliderMode by sliderDelegate

    init {
        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, StyleableAttrs.CardSliderView).apply {
            // The style is read before the type is assigned because assigning sliderType
            // immediately builds a mode from sliderStyleRes.
            sliderStyleRes = getResourceId(StyleableAttrs.CardSliderView_sliderStyle, DefaultValues.cardSliderStyle)
            val typeIndex = getInt(StyleableAttrs.CardSliderView_sliderType, SliderType.FIXED.ordinal)
            // With the attribute absent, typeIndex is FIXED's ordinal, so a mode is still built
            // here with productCount 0; an unknown index leaves the default and builds nothing.
            SliderType.values().firstOrNull { it.ordinal == typeIndex }?.let { sliderType = it }
            recycle()
        }

        binding.pager.run {
            adapter = this@CardSliderView.adapter
            // Keeps three pages on each side laid out so the scaled and faded neighbours stay
            // visible.
            offscreenPageLimit = 3

            setPageTransformer(
                MarginPageTransformer(
                    resources.getDimensionPixelSize(DimenAttrs.cardSliderPageMargin)
                )
            )

            registerOnPageChangeCallback(object : PageSettledListener() {
                override fun onPageSettled(position: Int) {
                    // The pager's position is virtual; the current mode converts it to a product
                    // index.
                    positionListener?.onPositionSelected(slider.realMapper.getRealPosition(productCount, position))
                }
            })
        }
    }

    fun setOnProductClickListener(listener: ProductClickListener?) {
        adapter.productClickListener = listener
    }

    /** Controls whether the amount is rendered on the cards. */
    fun setShowAmount(showAmount: Boolean) {
        adapter.showAmount = showAmount
    }

    fun getShowAmount(): Boolean = adapter.showAmount

    fun setProducts(products: List<CardModel>) {
        val prevCount = adapter.items.size
        val newCount = products.size

        // Set first, since building the mode and the slider observer both read productCount.
        productCount = newCount
        // A list of the same size only replaces items and keeps the current mode and page.
        if (newCount != prevCount) {
            slider = SliderMode.createSliderMode(newCount, sliderStyleRes, sliderType.convertToInfinite, sliderType.instagramSlider)
                .attach(binding.pager, binding.container)
        }
        adapter.items = products
    }

    fun getCurrentPosition(): Int = slider.realMapper.getRealPosition(productCount, binding.pager.currentItem)

    /** Keeps a margin between pages, scales side pages down to at least 95% and fades them. */
    private class MarginPageTransformer(private val margin: Int) : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            val pageMargin = margin * position
            // Position 0.02 gives 0.98; position 0.5 gives max(0.95, 0.5) = 0.95, the floor.
            val centerScale = max(0.95f, 1f - abs(position))
            // For a 300×200 page at scale 0.95: 300·0.05/2 − 200·0.05/4 = 7.5 − 2.5 = 5.
            val translation = page.width * (1f - centerScale) / 2f -
                    page.height * (1f - centerScale) / 4f
            // Pages left of centre shift right by that amount and pages right of centre shift
            // left, on top of half the scaled margin.
            page.translationX = pageMargin / 2f + translation * (if (position < 0) 1 else -1)
            page.scaleX = centerScale
            page.scaleY = centerScale
            // Position 0.3 gives alpha 0.7; position 0.8 gives 0.2, clamped up to 0.5.
            page.alpha = ClampUtils.clamp(1f - abs(position), 0.5f, 1f)
        }
    }

    /**
     * Both flags are passed straight to SliderMode.createSliderMode whenever a mode is built.
     */
    enum class SliderType(val convertToInfinite: Boolean, val instagramSlider: Boolean) {
        FIXED(false, false),
        FIXED_INSTAGRAM(false, true),
        INFINITE(true, false)
    }
}

/*
 * Shows a card section that can be in one of three states: title only, hidden, or the card and
 * button lists. The WidgetState decides which of these is visible and also how tall the view is.
 * init reads the starting state from an XML integer attribute and then builds two horizontal
 * recyclers: secondList holds cards and snaps as a pager, while firstList holds buttons. onMeasure
 * always forces the state's height and pads the end of the card list to match the width. setCards
 * fills the card list and updates the count in the title.
 */
package ge.bog.designsystem.components.creditcardwidget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.creditcard.CreditCardButtonAdapter
import app.creditcard.CreditCardInfo
import app.creditcard.CreditCardsAdapter
import app.tint.ImageLoader
import app.ui.binding5.RecyclerSectionBinding
import ge.bog.designsystem.components.layersandshadows.LayerView
import resources.ColorRes
import app.resources.DefaultValues
import app.resources.DimenAttrs
import app.resources.ResourceIds
import app.resources.StringRes

class CreditCardWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LayerView(context, attrs, defStyleAttr) {

    private val binding = RecyclerSectionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both adapters are created in setupRecyclers, which init calls, so they exist before any
     * public setter can run.
     */
    private lateinit var cardsAdapter: CreditCardsAdapter
    private lateinit var buttonsAdapter: CreditCardButtonAdapter

    var widgetState: WidgetState = WidgetState.TitleState
        set(value) {
            field = value
            // Each assignment applies the visibilities again and requests a layout, because
            // onMeasure reads the height from the current state.
            applyState(value)
        }

    init {
        setBackgroundColor(ImageLoader.getColor(context, ColorRes.widgetBackground))
        setLayerStyle(DefaultValues.widgetLayerStyle)

        val array = context.obtainStyledAttributes(attrs, ResourceIds.CreditCardWidgetView, 0, 0)
        // 1, 2 and 3 map to hidden, title and content states. A missing attribute reads as 2, and
        // any other value leaves the TitleState default in place.
        when (array.getInt(ResourceIds.widgetStateAttr, 2)) {
            1 -> widgetState = WidgetState.HiddenState
            2 -> widgetState = WidgetState.TitleState
            3 -> widgetState = WidgetState.ContentState
        }
        // Applies the state even when no branch above matched and the setter never ran.
        applyState(widgetState)
        array.recycle()
        setupRecyclers()
        // The title shows a count of 0 until setCards provides the real list.
        binding.title.text = context.getString(StringRes.cardsCount, 0)
    }

    private fun applyState(state: WidgetState) {
        with(binding) {
            section.setVisibility(state.firstVisibility)
            title.setVisibility(state.secondVisibility)
        }
        // The measured height depends on the state, so a new layout pass is needed.
        requestLayout()
    }

    private fun setupRecyclers() {
        cardsAdapter = CreditCardsAdapter()
        with(binding.secondList) {
            layoutManager = LinearLayoutManager(this@CreditCardWidgetView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = cardsAdapter
        }

        buttonsAdapter = CreditCardButtonAdapter()
        with(binding.firstList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = buttonsAdapter
        }
        // The card list settles on one card after each fling, like a pager.
        PagerSnapHelper().attachToRecyclerView(binding.secondList)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec passes through unchanged, but the height always becomes the state's
        // dimension exactly, whatever the parent allows.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(widgetState.textResId), MeasureSpec.EXACTLY)
        )
        with(binding.secondList) {
            // End padding is the width minus ImageLoader.dp(312). For example, a width of 1080 and
            // a dp value of 936 give 144, so the last card can still scroll into place.
            setPadding(0, 0, measuredWidth - ImageLoader.dp(312), 0)
        }
    }

    fun setCards(cards: List<CreditCardInfo>) {
        binding.title.text = context.getString(StringRes.cardsCount, cards.size)
        cardsAdapter.setCards(cards)
    }

    /**
     * Unlike setCards, this leaves the title count as it is, and the overscroll setting stays off
     * after later setCards calls.
     */
    fun setCard(card: CreditCardInfo) {
        cardsAdapter.setCards(listOf(card))
        binding.secondList.overScrollMode = View.OVER_SCROLL_NEVER
    }

    fun setCreditCardClickedListener(listener: OnCardClickListener) {
        cardsAdapter.clickListener = listener
    }

    interface OnCardClickListener {
        fun onCardClicked(cardId: Long)
    }

    interface OnActionListener {
        fun onAction()
    }

    /**
     * firstVisibility controls the section, secondVisibility controls the title, and textResId is
     * the dimension used as the view's exact height.
     */
    sealed class WidgetState {

        abstract val firstVisibility: Int
        abstract val secondVisibility: Int

        @get:DimenRes
        abstract val textResId: Int

        object TitleState : WidgetState() {
            override val firstVisibility: Int = View.GONE
            override val secondVisibility: Int = View.VISIBLE
            override val textResId: Int = DimenAttrs.titleStateHeight

        }

        object HiddenState : WidgetState() {
            override val firstVisibility: Int = View.GONE
            override val secondVisibility: Int = View.GONE
            override val textResId: Int = DimenAttrs.hiddenStateHeight
        }

        object ContentState : WidgetState() {
            override val firstVisibility: Int = View.VISIBLE
            override val secondVisibility: Int = View.GONE
            override val textResId: Int = DimenAttrs.contentStateHeight
        }
    }
}

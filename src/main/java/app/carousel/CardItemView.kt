package app.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One card of a period carousel: shows a period (its [value], a whole number such as a count of
 * months) and takes the appearance CarouselLayoutManager picks for it by its distance from the
 * card nearest the centre, through [viewType]. The centred card is drawn full size and opaque,
 * the others smaller and fainter the farther they are.
 */
class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The look of a card by its distance from the centre: its scale and opacity. */
    enum class CardAppearance(val scale: Float, val alpha: Float) {
        CENTER(1f, 1f),
        NEXT_TO_CENTER(0.85f, 0.6f),
        TWO_FROM_CENTER(0.7f, 0.35f),
        FAR_FROM_CENTER(0.6f, 0.15f)
    }

    /** Applies the appearance for one distance from the centre. */
    inner class ViewType {
        fun center() = applyAppearance(CardAppearance.CENTER)
        fun nextToCenter() = applyAppearance(CardAppearance.NEXT_TO_CENTER)
        fun twoFromCenter() = applyAppearance(CardAppearance.TWO_FROM_CENTER)
        fun farFromCenter() = applyAppearance(CardAppearance.FAR_FROM_CENTER)
    }

    val viewType = ViewType()

    /** The appearance applied last. */
    var appliedType: CardAppearance = CardAppearance.CENTER
        private set

    /** The period this card stands for, shown as its text. */
    var value: String
        get() = text.toString()
        set(value) {
            text = value
        }

    init {
        gravity = Gravity.CENTER
    }

    private fun applyAppearance(appearance: CardAppearance) {
        appliedType = appearance
        scaleX = appearance.scale
        scaleY = appearance.scale
        alpha = appearance.alpha
        isSelected = appearance == CardAppearance.CENTER
    }
}

package ge.bog.designsystem.components.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CardItemView
import kotlin.math.abs

/**
 * Carousel layout manager: picks an appearance for a card by its distance from
 * the centre-most visible card. When scrolling stops, a card's value is
 * reported as the active period.
 */
class CarouselLayoutManager
protected constructor() : LinearLayoutManager(null) {

    interface PeriodListener {
        fun onPeriodChanged(period: Int)
    }


    var periodListener: PeriodListener? = null
    private var lastPeriod: Int? = null

    //region Private helpers ------------------------------------

    private fun findCenteredChildIndex(): Int {
        // Distances are measured in this layout manager's coordinates against its horizontal
        // midpoint.
        val center = width / 2f
        var bestIndex = -1
        var bestDistance = 0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childCenter = (child.left + child.right) / 2f
            val distance = abs(childCenter - center)
            // Using <= means that when two children are equally far from centre, the later one
            // wins.
            if (bestIndex == -1 || distance <= bestDistance) {
                bestIndex = i
                bestDistance = distance
            }
        }
        return bestIndex
    }

    private fun applyItemAppearance(view: CardItemView, index: Int): CardItemView.CardAppearance? {
        val centralIndex = findCenteredChildIndex()

        when {
            index == centralIndex -> {
                view.viewType.center()
            }

            index == centralIndex - 1 || index == centralIndex + 1 -> {
                view.viewType.nextToCenter()
            }

            index == centralIndex -2 || index == centralIndex + 2 -> {
                view.viewType.twoFromCenter()
            }

            else -> view.viewType.farFromCenter()
        }
        return null
    }

    private fun updateCenteredItem() {
        // Without children there is nothing to style and getChildAt would return null.
        if (childCount <= 0) return

        // Each attached child gets an appearance here, compared against whichever child
        // is nearest the centre.
        for (i in 0 until childCount) {
            applyItemAppearance(getChildAt(i)!! as CardItemView, i)
        }
    }

    //endregion

//region Overrides ------------------------------------

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        updateCenteredItem()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updateCenteredItem()
            val centralIndex = findCenteredChildIndex()
            for (i in 0 until childCount) {
                val child = getChildAt(i) as CardItemView
                // Each card's value must parse as an integer; otherwise parseInt throws
                // NumberFormatException.
                val period = Integer.parseInt(child.value)
                child.appliedType

                // The centred card's period is reported if it differs from the last reported one,
                // and the loop then stops.
                if (i == centralIndex && (lastPeriod == null || period != lastPeriod)) {
                    lastPeriod = period
                    periodListener?.onPeriodChanged(period)
                    break
                }
            }
        }
    }

//endregion

}

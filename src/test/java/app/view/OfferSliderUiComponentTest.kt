/*
 * Builds the offers slider through UiComponentFactory for a SpacerComponent holding two offers. It
 * lays the view out at a fixed size so the list creates its cards. It then checks the page
 * indicator and what a card click reports through the ParamListener.
 */
package app.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.model.BadgeType
import app.model.OfferSliderItem
import app.model.SpacerComponent
import chat.param.ChatParam
import chat.param.ParamListener
import ge.bog.businessbank.R
import ge.bog.designsystem.components.slider.InfinitePagerIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ui.binding2.MessageListBinding
import start.LocalServerApp

/**
 * Support chat: the bot's offers slider, built by the chat's UiComponentFactory, shows
 * one dot per offer and answers a tapped card with that offer.
 */
class OfferSliderUiComponentTest : LocalServerApp() {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * The positional fields used are title, badge, "10", the days text and the days number; the
     * rest are null.
     */
    private fun offer(title: String, benefit: BadgeType?, daysLeft: Int?) = OfferSliderItem(
        title, null, null, benefit, null, "10", daysLeft?.let { "$it days" }, daysLeft,
        null, null, null, null, null
    )

    @Test
    fun offersSliderShowsOneDotPerOfferAndAnswersWithTheTappedOffer() {
        // One offer has a badge and days left and the other has neither, so both variants are
        // bound.
        val offers = listOf(offer("Coffee", BadgeType.DISCOUNT, 2), offer("Fuel", null, null))
        val chosen = mutableListOf<ChatParam>()
        val root = UiComponentFactory().createUiComponent(SpacerComponent(offers))
            .createView(FrameLayout(context), object : ParamListener {
                override fun onParamSelected(param: ChatParam) {
                    chosen += param
                }
            })
        // RecyclerView creates and binds its holders only during layout; without these calls
        // findViewHolderForAdapterPosition finds nothing.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        root.layout(0, 0, 1080, root.measuredHeight)
        val binding = MessageListBinding.bind(root)

        // The indicator is the first child of the frame.
        val dots = binding.frame.getChildAt(0) as InfinitePagerIndicator
        assertEquals(2, dots.itemCount)
        assertEquals(0, dots.selectedIndex)

        binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Exactly one param is reported for the tap, wrapping the first offer.
        assertEquals(listOf(ChatParam.OfferSliderParam(offers[0])), chosen)
    }
}

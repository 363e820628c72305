/*
 * Builds a swipeable row of service cards, with a slider indicator, from the component's card
 * list. Tapping a card sends its title and payload, either of which may be null, to the listener
 * as one cards slider param. The adapter, snap helper and slider are created anew for each
 * inflated view.
 */
package app.view

import chat.adapters.ServiceCardAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.PagerSnapHelper
import ui.binding2.FrameRecyclerBinding
import app.model.TitleComponent
import offers.attachSlider
import chat.param.ChatParam
import chat.param.ParamListener
import app.resources.DefaultValues
import app.tint.SliderMode

data class CardsSliderUiComponent(
    val cardsSliderComponent: TitleComponent,
) : BaseUiComponent2() {

    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): LinearLayout {
        val viewBinding = FrameRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val cardAdapter = ServiceCardAdapter()
        // The adapter reports taps through this object, which captures onComponentClickListener,
        // so a null listener makes taps no-ops.
        cardAdapter.setCardChosenListener(object : ServiceCardAdapter.CardChosenListener {
            override fun onCardChosen(title: String?, payload: String?) {
                onCardsSliderItemClicked(onComponentClickListener, title, payload)
            }
        })

        viewBinding.recyclerView.adapter = cardAdapter
        // Makes a swipe settle on a single card rather than stop between two.
        PagerSnapHelper().attachToRecyclerView(viewBinding.recyclerView)
        attachSlider(
            sliderMode = SliderMode.FiniteSliderMode(indicatorStyleResId = DefaultValues.indicatorStyleResId, true),
            offerList = viewBinding.recyclerView,
            offerFrame = viewBinding.frame
        )
        // Cards are submitted last, after the adapter, its click listener and the slider are in
        // place.
        cardAdapter.submitList(cardsSliderComponent.cardsList)
        return viewBinding.root
    }

    private fun onCardsSliderItemClicked(
        onComponentClickListener: ParamListener?,
        title: String?,
        payload: String?
    ) {
        onComponentClickListener?.onParamSelected(
            ChatParam.CardsSliderParam(
                title = title,
                payload = payload
            )
        )
    }
}

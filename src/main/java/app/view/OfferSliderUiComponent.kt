/*
 * Builds a horizontal offer slider, with an indicator, from the component's offers. Tapping an
 * offer passes that whole offer item to the listener inside an offer slider param. Unlike the
 * cards slider, no snap helper is attached here. A null listener turns taps into no-ops.
 */
package app.view

import chat.adapters.OfferAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.binding2.MessageListBinding
import app.model.OfferSliderItem
import app.model.SpacerComponent
import offers.attachSlider
import chat.param.ChatParam
import chat.param.ParamListener
import app.resources.DefaultValues
import app.tint.SliderMode

data class OfferSliderUiComponent(
    val component: SpacerComponent,
) : BaseUiComponent2() {

    override fun createView(parent: ViewGroup, onComponentClickListener: ParamListener?): LinearLayout {
        val viewBinding = MessageListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val offerAdapter = OfferAdapter()
        offerAdapter.setOfferChosenListener(object : OfferAdapter.OfferChosenListener {
            override fun onOfferChosen(offerDetails: OfferSliderItem) {
                onOfferClicked(onComponentClickListener, offerDetails)
            }
        })
        viewBinding.list.adapter = offerAdapter
        attachSlider(
            sliderMode = SliderMode.FiniteSliderMode(indicatorStyleResId = DefaultValues.indicatorStyleResId, true),
            offerList = viewBinding.list,
            offerFrame = viewBinding.frame,
        )
        // Offers are submitted only after the click listener and slider are set up, so every item
        // appears with both in place.
        offerAdapter.submitList(component.offers)
        return viewBinding.root
    }

    private fun onOfferClicked(
        onComponentClickListener: ParamListener?,
        offer: OfferSliderItem
    ) {
        onComponentClickListener?.onParamSelected(
            ChatParam.OfferSliderParam(
                offerDetails = offer,
            )
        )
    }
}

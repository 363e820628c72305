package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.tint.SliderMode
import app.ui.binding5.InstagramIndicatorBinding

/**
 * Puts the page dots of [sliderMode] into [offerFrame] and lets them follow [offerList], the
 * horizontal list of cards. The list snaps page by page, unless it already has a snap helper.
 * Like [SliderMode.attach], each call replaces the frame's content; a single item gets no dots.
 */
fun attachSlider(sliderMode: SliderMode, offerList: RecyclerView, offerFrame: ViewGroup) {
    offerFrame.removeAllViews()
    val indicatorStyleResId = when (sliderMode) {
        is SliderMode.FiniteSliderMode -> sliderMode.indicatorStyleResId
        is SliderMode.InfiniteSliderMode -> sliderMode.indicatorStyleResId
        SliderMode.SingleItemSliderMode -> return
    }
    if (offerList.onFlingListener == null) {
        PagerSnapHelper().attachToRecyclerView(offerList)
    }
    InstagramIndicatorBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(offerList.context, indicatorStyleResId)),
        offerFrame, true
    ).root.attachRecyclerView(offerList)
}

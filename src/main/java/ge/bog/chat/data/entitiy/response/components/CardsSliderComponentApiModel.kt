/*
 * Converts a card slider's cards_data list into a TitleComponent whose cardsList holds one
 * CardDetails for each entry, in the same order.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.model.CardDetails
import app.model.TitleComponent

@Keep
data class CardsSliderComponentApiModel(
    @SerializedName("cards_data")
    val cardsData: List<CardDetailsApiModel>
) : ComponentApiModel() {
    override fun toComponent(): TitleComponent {

        return TitleComponent(
            cardsList = cardsData.map {
                // The fields are passed by position, so their order must match CardDetails'
                // constructor. Null values pass through unchanged.
                CardDetails(
                    it.background,
                    it.title,
                    it.subTitle,
                    it.payload
                )
            }
        )
    }
}

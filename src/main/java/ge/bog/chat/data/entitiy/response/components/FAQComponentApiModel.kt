/*
 * Converts an FAQ component from the response into FAQComponent. It copies the button and page
 * titles and maps each FAQItemApiModel to a FaqItem.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.model.FAQComponent
import app.model.FaqItem

@Keep
data class FAQComponentApiModel(
    @SerializedName("button_title")
    val buttonTitle: String,
    @SerializedName("page_title")
    val pageTitle: String,
    @SerializedName("faq_data")
    val faqData: List<FAQItemApiModel>
): ComponentApiModel() {
    override fun toComponent(): FAQComponent {
        return FAQComponent(
            buttonTitle = buttonTitle,
            pageTitle = pageTitle,
            faqData = faqData.map { FaqItem(it.question, it.answer) }
        )
    }

}

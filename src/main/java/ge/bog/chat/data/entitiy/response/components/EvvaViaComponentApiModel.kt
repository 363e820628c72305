/*
 * Turns the pre-contract part of a chat response into an EvvaViaComponent. Gson fills the fields
 * from the snake_case keys named in SerializedName, and toComponent hands them on with the nested
 * button. Only disagreeTitle is nullable, and button is read from the key "button" because it has
 * no annotation.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import app.model.EvvaViaButton
import app.model.EvvaViaComponent
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming properties that Gson fills by reflection.
 */
@Keep
data class EvvaViaComponentApiModel(
        @SerializedName("pre_contract_summary")
    val evvaViaSummary: String,

        @SerializedName("pre_contract_header")
    val evvaViaHeader: String,

        @SerializedName("pre_contract_html")
    val evvaViaHtml: String,

        @SerializedName("disagree_title")
    val disagreeTitle: String?,

    val button: ge.bog.chat.data.entitiy.response.components.EvvaViaButtonApiModel
) : ge.bog.chat.data.entitiy.response.components.ComponentApiModel() {
    /**
     * The button model is unwrapped into a EvvaViaButton, and the other fields pass through in
     * declaration order.
     */
    override fun toComponent() = EvvaViaComponent(
        evvaViaSummary,
        evvaViaHeader,
        evvaViaHtml,
        disagreeTitle,
        EvvaViaButton(button.title, button.payload)
    )
}

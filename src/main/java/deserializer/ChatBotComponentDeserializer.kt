package deserializer

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import ge.bog.chat.data.entitiy.response.components.AccountsComponentApiModel
import ge.bog.chat.data.entitiy.response.components.CalendarRangeComponentApiModel
import ge.bog.chat.data.entitiy.response.components.CardsSliderComponentApiModel
import ge.bog.chat.data.entitiy.response.components.ComponentApiModel
import ge.bog.chat.data.entitiy.response.components.EvvaViaComponentApiModel
import ge.bog.chat.data.entitiy.response.components.FAQComponentApiModel
import ge.bog.chat.data.entitiy.response.components.FeedbackComponentApiModel
import ge.bog.chat.data.entitiy.response.components.OffersSliderComponentApiModel
import ge.bog.chat.data.entitiy.response.components.ProductTableComponentApiModel
import ge.bog.chat.data.entitiy.response.components.ProductsSliderComponentApiModel
import ge.bog.chat.data.entitiy.response.components.ServicesSliderComponentApiModel
import java.lang.reflect.Type

/**
 * Reads a chat bot component into its ComponentApiModel subclass. The subclass is told by the
 * fields only it has; the object is then read with [gson], a Gson without this deserializer.
 * A component of no known shape reads as null, so the message shows without it.
 */
class ChatBotComponentDeserializer(
    private val gson: Gson
) : JsonDeserializer<ComponentApiModel> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ComponentApiModel? {
        if (!json.isJsonObject) return null
        val component = json.asJsonObject
        val componentClass = componentClass(component) ?: return null
        return gson.fromJson(component, componentClass)
    }

    private fun componentClass(component: JsonObject): Class<out ComponentApiModel>? = when {
        component.has("accountsList") -> AccountsComponentApiModel::class.java
        component.has("start_date_title") -> CalendarRangeComponentApiModel::class.java
        component.has("cards_data") -> CardsSliderComponentApiModel::class.java
        component.has("pre_contract_html") -> EvvaViaComponentApiModel::class.java
        component.has("faq_data") -> FAQComponentApiModel::class.java
        component.has("service_groups") -> ServicesSliderComponentApiModel::class.java
        component.has("offers") -> OffersSliderComponentApiModel::class.java
        // Both product components hold "products"; slider products carry a header object, table
        // products a header title.
        component.has("products") -> if (firstProductHasHeader(component)) {
            ProductsSliderComponentApiModel::class.java
        } else {
            ProductTableComponentApiModel::class.java
        }
        component.has("message") -> FeedbackComponentApiModel::class.java
        else -> null
    }

    private fun firstProductHasHeader(component: JsonObject): Boolean {
        val products = component.get("products")
        if (products == null || !products.isJsonArray || products.asJsonArray.size() == 0) return false
        val first = products.asJsonArray[0]
        return first.isJsonObject && first.asJsonObject.has("header")
    }
}

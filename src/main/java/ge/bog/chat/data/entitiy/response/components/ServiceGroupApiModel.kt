/*
 * Gson model of a titled group of chatbot services, read from the JSON key services.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceGroupApiModel(
    val title: String?,
    @SerializedName("services")
    val services: List<ChatBotServiceApiModel>
)

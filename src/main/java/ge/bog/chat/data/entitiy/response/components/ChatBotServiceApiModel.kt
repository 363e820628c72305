/*
 * Pairs a service name read from service_name with a payload that may be null.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ChatBotServiceApiModel(
    @SerializedName("service_name")
    val serviceName: String,
    val payload: String?
)

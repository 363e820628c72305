package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import cb.c_2

/**
 * Kept for minification; services is read from the "services" key and is non-null.
 */
@Keep
data class ServiceGroupApiModel(
    val title: String?,
    @c_2("services")
    val services: List<ChatBotServiceApiModel>
)

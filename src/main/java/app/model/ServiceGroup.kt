/*
 * Groups chat-bot services under an optional title.
 */
package app.model

data class ServiceGroup(
    val title: String?,
    val services: List<ChatBotService>
)

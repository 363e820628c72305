/*
 * A required service name paired with an optional payload string.
 */
package app.model

data class ChatBotService(
    val serviceName: String,
    val payload: String?
)

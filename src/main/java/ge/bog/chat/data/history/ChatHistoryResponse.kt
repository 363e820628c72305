/*
 * Carries a chat history reply: a numeric code, a status text and the list of messages with
 * response payloads.
 */
package ge.bog.chat.data.history

import androidx.annotation.Keep
import ge.bog.chat.data.entitiy.ChatApiModel
import ge.bog.chat.data.entitiy.response.ResponsePayload

@Keep
data class ChatHistoryResponse(
    val code: Int,
    val status: String,
    val data: List<ChatApiModel<ResponsePayload>>
)

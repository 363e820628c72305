package app.chat.mapper

import app.chat.di.ChatServiceUtils
import app.chat4.Attachment
import app.chat4.ChatMessage
import app.chat4.ChatUserInfo
import app.chat4.CheckPolicy
import app.chat4.MessageDeliveryStatus
import app.chat4.ParticipantEventType
import app.chat4.ParticipantRole
import ge.bog.chat.data.entitiy.response.CheckPolicyApi
import ge.bog.chat.data.entitiy.response.ResponsePayload
import ge.bog.chat.data.history.ChatHistoryResponse
import okhttp3.HttpUrl.Companion.toHttpUrl
import reply.ReplyState
import java.util.UUID

/**
 * Turns the chat server's replies and events into the chat's own models. File links point at the
 * chat service ([ChatServiceUtils.serviceUrl]).
 */
class ChatMapper(
    private val chatServiceUtils: ChatServiceUtils
) {

    /**
     * One history page, in the server's order; entries without a payload are skipped.
     */
    fun toChatMessages(response: ChatHistoryResponse): List<ChatMessage> =
        response.data.mapNotNull { it.payload?.let(::toChatMessage) }

    fun toCheckPolicy(policy: CheckPolicyApi): CheckPolicy =
        CheckPolicy(policy.code, policy.status, policy.approved)

    /**
     * The download link of an uploaded file: chat-api/file/download on the chat service, with the
     * upload reply's identifiers as query parameters (absent ones are left out).
     */
    fun toFileUrl(fileId: String?, fileReference: String, fileDownloadToken: String?): String =
        chatServiceUtils.serviceUrl.toHttpUrl().newBuilder()
            .addPathSegments(FILE_DOWNLOAD_PATH)
            .apply { fileId?.let { addQueryParameter("fileId", it) } }
            .addQueryParameter("fileReference", fileReference)
            .apply { fileDownloadToken?.let { addQueryParameter("fileDownloadToken", it) } }
            .build()
            .toString()

    /**
     * A message the server knows (it has a [ResponsePayload.messageId]) counts as SENT. An event
     * without an author role is the chat system's own (role NONE).
     */
    fun toChatMessage(payload: ResponsePayload): ChatMessage {
        val localId = payload.localId ?: payload.messageId?.toString() ?: UUID.randomUUID().toString()
        return ChatMessage(
            id = payload.messageId?.toString() ?: localId,
            localId = localId,
            messageId = payload.messageId,
            timeMillis = payload.timeMillis ?: System.currentTimeMillis(),
            author = ChatUserInfo(
                chatUserId = payload.chatUserId,
                conversationId = payload.conversationId,
                participantId = payload.participantId,
                nickname = payload.nickname,
                participant = payload.participant ?: ParticipantRole.NONE,
            ),
            text = payload.text,
            replyId = payload.replyId,
            threadId = payload.threadId,
            label = payload.label,
            attachment = payload.fileReference?.let {
                Attachment.UrlAttachment(
                    url = toFileUrl(payload.fileId, it, payload.fileDownloadToken),
                    name = payload.fileName,
                    size = payload.fileSize,
                    mimeType = payload.mimeType
                )
            },
            status = if (payload.messageId != null) MessageDeliveryStatus.SENT else MessageDeliveryStatus.DEFAULT,
            type = payload.type ?: ParticipantEventType.TEXT,
            choices = payload.choices,
            isFinal = payload.isFinal ?: true,
            botFile = payload.botFile,
            component = payload.component?.toComponent(),
        )
    }

    /**
     * The client's own text message, shown at once while it is sent; the server's echo carries
     * the same [ChatMessage.localId] and replaces it.
     */
    fun toOutgoingMessage(text: String?, replyParams: ReplyState.ReplyParams?, sender: ChatUserInfo): ChatMessage {
        val localId = UUID.randomUUID().toString()
        return ChatMessage(
            id = localId,
            localId = localId,
            messageId = null,
            timeMillis = System.currentTimeMillis(),
            author = sender,
            text = text,
            replyId = replyParams?.messageId,
            threadId = null,
            label = null,
            attachment = null,
            status = MessageDeliveryStatus.DEFAULT,
            type = ParticipantEventType.TEXT,
            choices = null,
            isFinal = true,
            botFile = null,
            component = null,
        )
    }

    private companion object {
        const val FILE_DOWNLOAD_PATH = "chat-api/file/download"
    }
}

/*
 * Declares the contract of a chat session. It covers consent and reply state setup, sending text
 * and attachments, loading history, connection control, and streams for unread count, typing,
 * agents, session state, events and SCA requests. The streams mix RxJava Observable and Flowable
 * with coroutine Flow, so callers need the matching way of collecting each one.
 */
package app.chat5

import app.chat4.AgentList
import app.chat4.Attachment
import app.chat4.ChatEvent
import app.chat4.ChatMessage
import app.chat4.CheckPolicy
import app.chat4.ScaRequest
import app.chat4.SessionEvent
import app.chat4.SessionState
import chat.session.ChatUser
import io.reactivex.Flowable
import io.reactivex.Observable
import reply.ReplyState
import kotlinx.coroutines.flow.Flow

interface ChatSession {
    fun setAgreed(agreed: Boolean, channel: String?)
    fun setReplyState(replyState: ReplyState)
    /**
     * Calls through this interface default both flags to false. Overriding implementations cannot
     * declare other defaults.
     */
    fun endChat(sendDisconnect: Boolean = false, logEndChat: Boolean = false)
    fun loadHistory(loadMore: Boolean): Observable<List<ChatMessage>>
    fun resetChat()
    fun clearChat()
    fun sendAttachment(attachment: Attachment.ByteAttachment)
    fun sendMessage(
        text: String?,
        replyParams: ReplyState.ReplyParams?,
        payload: String?,
        clearChoices: Boolean
    )

    fun connect(user: ChatUser)
    fun reconnect()
    fun disconnect()
    fun isConnected(): Boolean

    fun observeUnread(): Observable<Int>
    fun observeTyping(): Observable<Boolean>
    fun observeAgentState(): Observable<AgentList>
    fun observeReplyState(): Flow<ReplyState>
    fun observeChannel(channel: String?): Observable<CheckPolicy>
    fun observeSession(): Observable<SessionState>
    fun observeSessionEvents(): Observable<SessionEvent>
    fun observeEvents(): Flowable<ChatEvent>
    fun observeScaRequest(): Flow<ScaRequest?>
}

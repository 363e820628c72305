/*
 * Implements the chat session by delegating to three collaborators. The state holder owns the
 * user, the open flag, the reply state and the unread count, and exposes their streams. The
 * repository handles policy checks, history, policy agreement and uploads. The socket handler
 * carries live operations and messages. Most observe methods hand back the holder's streams
 * unchanged. connect sets the user and starts the holder and socket, ending a previous user's chat
 * first.
 */
package app.chat.presentation

import app.chat4.AgentList
import app.chat4.Attachment
import app.chat4.ChatEvent
import app.chat4.ChatMessage
import app.chat4.CheckPolicy
import app.chat4.ScaRequest
import app.chat4.SessionEvent
import app.chat4.SessionState
import reply.ReplyState
import app.chat5.ChatSession
import chat.session.ChatUser
import chat.session.SessionCache
import chat.usecases.CustomerChatAccess
import ge.bog.chat.data.entitiy.Operation
import io.reactivex.Flowable
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

class ChatSessionController(
    private val chatStateHolder: ChatStateHolder,
    private val chatServicesHandler: ChatRepository,
    private val chatSocketHandler: ChatSocketHandler,
    private val sessionStorage: SessionCache,
    private val videoBankingPreferences: CustomerChatAccess?,
) : ChatSession {
    override fun observeScaRequest(): Flow<ScaRequest?> =
        chatStateHolder.scaRequestObservable

    override fun observeReplyState(): Flow<ReplyState> =
        chatStateHolder.replyStateObservable

    override fun observeChannel(channel: String?): Observable<CheckPolicy> {
        return chatServicesHandler.checkPolicy(channel)
    }

    override fun observeSessionEvents(): Observable<SessionEvent> =
        chatStateHolder.statusEvents

    override fun observeAgentState(): Observable<AgentList> {
        return chatStateHolder.participantObservable
    }

    override fun observeSession(): Observable<SessionState> =
        chatStateHolder.typingEvents

    override fun loadHistory(loadMore: Boolean): Observable<List<ChatMessage>> {
        return chatServicesHandler.getHistory(loadMore)
    }

    /**
     * Work runs only when the holder is closed or the user changed, so the same user with an open
     * holder is a no-op. For a new user, endChat runs with its defaults before setUser, so the
     * close acts on the previous user's session. Disposables are cleared after the socket
     * connects.
     */
    override fun connect(user: ChatUser) {
        val sameUser = chatStateHolder.isSameUser(user)
        if (!this.chatStateHolder.isOpened() || !sameUser) {
            if (!sameUser) {
                this.endChat()
                chatStateHolder.setUser(user)
            }
            this.chatStateHolder.start()
            this.chatSocketHandler.connect()
            chatServicesHandler.clearDisposables()
        }
    }

    override fun reconnect() {
        // Grants access for the current user's id, and does nothing when no CustomerChatAccess was
        // injected.
        videoBankingPreferences?.grantAccess(chatStateHolder.getUser().userId)
    }

    override fun isConnected(): Boolean {
        // Without an injected CustomerChatAccess this reports false.
        return videoBankingPreferences?.hasAccess(chatStateHolder.getUser().userId) ?: false
    }

    override fun disconnect() {
        chatSocketHandler.sendOperation(Operation.STOP_TYPING)
    }

    override fun sendMessage(text: String?, replyParams: ReplyState.ReplyParams?, payload: String?, clearChoices: Boolean) {
        // Message flags reset on every send, and choice links reset only when clearChoices is
        // true. A reply send sets the reply state back to Idle before the socket send.
        chatStateHolder.resetMessageFlags()
        if (clearChoices) {
            chatStateHolder.resetMessageLinks()
        }
        if (replyParams != null) {
            setReplyState(ReplyState.Idle)
        }
        chatSocketHandler.sendMessage(text, replyParams, payload)
    }

    override fun setReplyState(replyState: ReplyState) {
        chatStateHolder.emitReplyState(replyState)
    }

    override fun setAgreed(agreed: Boolean, channel: String?) {
        chatServicesHandler.setPolicyAgreed(agreed, channel)
    }

    override fun clearChat() {
        chatSocketHandler.sendOperation(Operation.START_TYPING)
    }

    override fun sendAttachment(attachment: Attachment.ByteAttachment) {
        // Empty byte content returns early with no upload call.
        if (attachment.content.size == 0) return
        chatServicesHandler.uploadAttachment(attachment)
    }

    override fun resetChat() {
        chatSocketHandler.resetChat()
    }

    override fun endChat(sendDisconnect: Boolean, logEndChat: Boolean) {
        // Socket disconnect and holder close run only when the session cache has content. The
        // unread reset below runs either way, so an empty cache still zeroes the counter.
        if (!sessionStorage.isEmpty()) {
            if (sendDisconnect) {
                chatSocketHandler.disconnect()
            }
            chatStateHolder.closeChat(logEndChat)
        }
        chatStateHolder.resetUnreadMessagesCount()
    }

    override fun observeEvents(): Flowable<ChatEvent> {
        // Each new subscription resets the unread counter, so a subscriber starts from zero
        // unread.
        return chatStateHolder.messageEvents.doOnSubscribe { chatStateHolder.resetUnreadMessagesCount() }
    }

    override fun observeUnread(): Observable<Int> {
        // hide() exposes the subject as a plain Observable, so callers cannot push values into it.
        return chatStateHolder.unreadMessagesCountSubject.hide()
    }

    override fun observeTyping(): Observable<Boolean> {
        return chatStateHolder.openedObservable
    }

    companion object
}

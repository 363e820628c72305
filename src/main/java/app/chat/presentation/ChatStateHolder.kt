package app.chat.presentation

import app.chat.mapper.ChatMapper
import app.chat2.ChatLifecycleHandler
import app.chat4.AgentList
import app.chat4.ChatEvent
import app.chat4.ChatMessage
import app.chat4.ChatUserInfo
import app.chat4.ParticipantEventType
import app.chat4.ParticipantRole
import app.chat4.ScaRequest
import app.chat4.SessionEvent
import app.chat4.SessionState
import app.haptics.VibratorHelper
import chat.session.ChatUser
import chat.session.SessionCache
import ge.bog.chat.data.entitiy.Session
import ge.bog.chat.data.entitiy.response.ResponsePayload
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import reply.ReplyState

/**
 * The state of the one chat session: its user, the messages held (newest first, so the last one
 * is the oldest and pages of history are appended), and the streams the chat screen observes.
 * The socket handler feeds server events in through [onSessionStarted], [onEvent] and
 * [onScaRequest].
 */
class ChatStateHolder(
    private val sessionStorage: SessionCache,
    private val chatLifecycle: ChatLifecycleHandler,
    private val vibratorHelper: VibratorHelper,
    private val mapper: ChatMapper,
) {

    private val messageList = ArrayList<ChatMessage>()

    @Volatile
    private var user: ChatUser? = null

    private val opened = BehaviorSubject.createDefault(false)

    private val messageEventsSubject = PublishSubject.create<ChatEvent>()

    private val replyState = MutableStateFlow<ReplyState>(ReplyState.Idle)

    private val scaRequest = MutableStateFlow<ScaRequest?>(null)

    val statusEvents: PublishSubject<SessionEvent> = PublishSubject.create()

    val participantObservable: BehaviorSubject<AgentList> =
        BehaviorSubject.createDefault(AgentList(null, ParticipantRole.NONE))

    val typingEvents: PublishSubject<SessionState> = PublishSubject.create()

    val unreadMessagesCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    val openedObservable: Observable<Boolean> = opened.hide()

    val messageEvents: Flowable<ChatEvent> = messageEventsSubject.toFlowable(BackpressureStrategy.BUFFER)

    val replyStateObservable: Flow<ReplyState> = replyState.asStateFlow()

    val scaRequestObservable: Flow<ScaRequest?> = scaRequest.asStateFlow()

    fun getMessages(): MutableList<ChatMessage> = messageList

    fun getUser(): ChatUser = checkNotNull(user) { "No chat user is set" }

    fun setUser(user: ChatUser) {
        this.user = user
    }

    /**
     * False while no user is set, so the first connect always starts a chat.
     */
    fun isSameUser(user: ChatUser): Boolean = this.user?.isSameUser(user) ?: false

    /**
     * The client's side of the conversation: the chat user's nickname and the server's chat user
     * id, once a session is open.
     */
    fun getSender(): ChatUserInfo = ChatUserInfo(
        chatUserId = sessionStorage.getSession()?.chatUserId,
        conversationId = null,
        participantId = null,
        nickname = user?.nickname,
        participant = ParticipantRole.CLIENT,
    )

    fun isOpened(): Boolean = opened.value == true

    /**
     * While the chat is open its messages arrive over the socket, so the held list is current.
     */
    fun isHistoryLoaded(): Boolean = isOpened()

    /**
     * History is kept per chat user (its channel), so there is none to load before a user is set.
     */
    fun isHistoryAvailable(): Boolean = user != null

    /**
     * Opens the chat: the socket lifecycle is started, so the socket connects.
     */
    fun start() {
        opened.onNext(true)
        chatLifecycle.onForeground()
    }

    /**
     * Closes the chat: the socket lifecycle is stopped and the session and messages are dropped.
     * With [logEndChat] the screen is told the session ended (SESSION_ENDED), otherwise that the
     * chat was closed (CLOSED).
     */
    fun closeChat(logEndChat: Boolean) {
        chatLifecycle.onBackground()
        sessionStorage.clear()
        synchronized(messageList) { messageList.clear() }
        scaRequest.value = null
        replyState.value = ReplyState.Idle
        participantObservable.onNext(AgentList(null, ParticipantRole.NONE))
        opened.onNext(false)
        statusEvents.onNext(if (logEndChat) SessionEvent.SESSION_ENDED else SessionEvent.CLOSED)
    }

    fun addMessage(message: ChatMessage) {
        synchronized(messageList) { messageList.add(0, message) }
        messageEventsSubject.onNext(ChatEvent.Added(message))
    }

    fun findMessageIndex(localId: String): Int =
        synchronized(messageList) { messageList.indexOfFirst { it.localId == localId } }

    fun getMessage(index: Int): ChatMessage = synchronized(messageList) { messageList[index] }

    /**
     * Replaces the held message with the same localId, keeping its place.
     */
    fun replaceMessage(message: ChatMessage) {
        synchronized(messageList) {
            val index = messageList.indexOfFirst { it.localId == message.localId }
            if (index < 0) return
            messageList[index] = message
        }
        messageEventsSubject.onNext(ChatEvent.Updated(message))
    }

    /**
     * Drops the held message with the same localId.
     */
    fun removeMessage(message: ChatMessage) {
        synchronized(messageList) {
            if (!messageList.removeAll { it.localId == message.localId }) return
        }
        messageEventsSubject.onNext(ChatEvent.Removed(message))
    }

    /**
     * Once the client answers, earlier messages that waited for an answer (not final) are final.
     */
    fun resetMessageFlags() {
        updateMessages({ !it.isFinal }) { it.copy(isFinal = true) }
    }

    /**
     * Drops the answer choices of earlier messages, so they can no longer be tapped.
     */
    fun resetMessageLinks() {
        updateMessages({ !it.choices.isNullOrEmpty() }) { it.copy(choices = null) }
    }

    private fun updateMessages(filter: (ChatMessage) -> Boolean, update: (ChatMessage) -> ChatMessage) {
        val updated = ArrayList<ChatMessage>()
        synchronized(messageList) {
            messageList.forEachIndexed { index, message ->
                if (filter(message)) {
                    messageList[index] = update(message)
                    updated.add(messageList[index])
                }
            }
        }
        updated.forEach { messageEventsSubject.onNext(ChatEvent.Updated(it)) }
    }

    fun emitReplyState(state: ReplyState) {
        replyState.value = state
    }

    fun resetUnreadMessagesCount() {
        unreadMessagesCountSubject.onNext(0)
    }

    /**
     * The server opened a chat session for the user.
     */
    fun onSessionStarted(session: Session) {
        sessionStorage.setSession(session)
        statusEvents.onNext(SessionEvent.SESSION_STARTED)
    }

    fun onScaRequest(request: ScaRequest) {
        scaRequest.value = request
    }

    /**
     * One conversation event from the server. Typing shows the typing indicator until the
     * operator's next message,
     * participants joining or leaving change the participant shown, and every other event is a
     * message: the client's own echo replaces the message shown while sending, others are added.
     * A bank operator's message while no one watches the conversation counts as unread and
     * vibrates.
     */
    fun onEvent(payload: ResponsePayload) {
        val message = mapper.toChatMessage(payload)
        when (message.type) {
            ParticipantEventType.TYPING -> {
                typingEvents.onNext(SessionState.TypingStarted(message))
                return
            }
            ParticipantEventType.PARTICIPANT_JOINED ->
                participantObservable.onNext(AgentList(message.author.nickname, message.author.role))
            ParticipantEventType.PARTICIPANT_LEFT ->
                participantObservable.onNext(AgentList(null, ParticipantRole.NONE))
            else -> Unit
        }
        if (message.author.role == ParticipantRole.OPERATOR) {
            typingEvents.onNext(SessionState.TypingStopped)
        }
        if (findMessageIndex(message.localId) >= 0) {
            replaceMessage(message)
        } else {
            addMessage(message)
            if (message.author.role == ParticipantRole.OPERATOR && !messageEventsSubject.hasObservers()) {
                unreadMessagesCountSubject.onNext((unreadMessagesCountSubject.value ?: 0) + 1)
                vibratorHelper.vibratePattern()
            }
        }
    }
}

package app.chat.presentation

import android.util.Log
import app.chat.mapper.ChatMapper
import app.chat2.ChatLifecycleHandler
import app.chat2.StompChatService
import app.chat4.ParticipantRole
import chat.session.SessionCache
import chat.usecases.ChatGetToken
import chat.usecases.DisposableProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tinder.scarlet.State
import ge.bog.chat.data.entitiy.ChatApiModel
import ge.bog.chat.data.entitiy.Operation
import ge.bog.chat.data.entitiy.request.ChatRequestApiModel
import ge.bog.chat.data.entitiy.response.ResponsePayload
import ge.bog.chat.data.entitiy.response.StatusCode
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import reply.ReplyState
import stomp.StompMessage

/**
 * The chat's STOMP conversation over the socket (StompChatService). Once the socket is open it
 * sends CONNECT; on CONNECTED it subscribes to [EVENTS_DESTINATION] and asks for the chat
 * (START_CHAT). Requests go to [REQUEST_DESTINATION] as ChatRequestApiModel JSON; each server
 * event arrives as a ChatApiModel<ResponsePayload> JSON MESSAGE and is handed to the state holder.
 */
class ChatSocketHandler(
    private val chatStateHolder: ChatStateHolder,
    private val chatRepository: ChatRepository,
    private val stompChatService: StompChatService,
    private val chatLifecycle: ChatLifecycleHandler,
    private val mapper: ChatMapper,
    private val gson: Gson,
    private val sessionCache: SessionCache,
    private val chatGetToken: ChatGetToken,
    private val refreshToken: DisposableProvider,
) {

    private val disposables = CompositeDisposable()
    private var connectionStates: Disposable? = null
    private var incomingFrames: Disposable? = null

    init {
        listen()
    }

    /**
     * Drops the previous chat's work and listens to the socket again if a stream has ended. The
     * state holder's start has already started the socket's lifecycle, and the socket's streams
     * do not replay, so they are listened to from construction on: a socket that opens before
     * this call is still seen.
     */
    fun connect() {
        disposables.clear()
        listen()
    }

    private fun listen() {
        if (connectionStates?.isDisposed != false) {
            connectionStates = stompChatService.connectionStates().subscribe(this::onConnectionState, this::onError)
        }
        if (incomingFrames?.isDisposed != false) {
            incomingFrames = stompChatService.incomingMessages().subscribe(this::onFrame, this::onError)
        }
    }

    fun sendOperation(operation: Operation) {
        sendRequest(request(operation))
    }

    /**
     * A message with text shows at once in the conversation and is replaced by the server's echo.
     */
    fun sendMessage(text: String?, replyParams: ReplyState.ReplyParams?, payload: String?) {
        val message = mapper.toOutgoingMessage(text, replyParams, chatStateHolder.getSender())
        if (!text.isNullOrBlank()) {
            chatStateHolder.addMessage(message)
        }
        sendRequest(
            request(Operation.SEND_MESSAGE).copy(
                text = text,
                replyId = replyParams?.messageId,
                payload = payload,
                localId = message.localId
            )
        )
    }

    fun resetChat() {
        sendRequest(request(Operation.RESET_CHAT))
    }

    /**
     * Ends the chat on the server, drops its work and stops the socket lifecycle.
     */
    fun disconnect() {
        sendRequest(request(Operation.END_CHAT))
        disposables.clear()
        chatLifecycle.onBackground()
    }

    private fun onConnectionState(state: State) {
        if (state is State.Connected) {
            stompChatService.sendMessage(
                StompMessage(COMMAND_CONNECT, mapOf(HEADER_ACCEPT_VERSION to STOMP_VERSION, HEADER_HEART_BEAT to NO_HEART_BEAT), null)
            )
        }
    }

    private fun onFrame(frame: StompMessage) {
        when (frame.command) {
            COMMAND_CONNECTED -> {
                stompChatService.sendMessage(
                    StompMessage(COMMAND_SUBSCRIBE, mapOf(HEADER_ID to SUBSCRIPTION_ID, HEADER_DESTINATION to EVENTS_DESTINATION), null)
                )
                startChat()
            }
            COMMAND_MESSAGE -> frame.payload?.let(this::onServerEvent)
            COMMAND_ERROR -> Log.e(TAG, frame.headers[HEADER_MESSAGE] ?: frame.payload.orEmpty())
        }
    }

    private fun startChat() {
        sendRequest(request(Operation.START_CHAT).copy(user = chatStateHolder.getUser()))
    }

    /**
     * An expired sign-in (INVALID_SESSION_ERROR) refreshes the token and asks for the chat again.
     * A new session is stored and the chat user registered; messages of others are acknowledged.
     */
    private fun onServerEvent(body: String) {
        val event: ChatApiModel<ResponsePayload> = gson.fromJson(body, EVENT_TYPE)
        if (event.code == StatusCode.INVALID_SESSION_ERROR) {
            disposables.add(refreshToken.getDisposable().subscribe(this::startChat, this::onError))
            return
        }
        event.session?.let {
            chatStateHolder.onSessionStarted(it)
            chatRepository.registerChatUser()
        }
        event.scaRequest?.let(chatStateHolder::onScaRequest)
        event.payload?.let {
            chatStateHolder.onEvent(it)
            if (it.messageId != null && it.participant != ParticipantRole.CLIENT) {
                chatRepository.deleteMessage(it.messageId)
            }
        }
    }

    private fun request(operation: Operation) =
        ChatRequestApiModel(operation, chatGetToken.getToken(), sessionCache.getSession())

    private fun sendRequest(request: ChatRequestApiModel) {
        stompChatService.sendMessage(
            StompMessage(
                COMMAND_SEND,
                mapOf(HEADER_DESTINATION to REQUEST_DESTINATION, HEADER_CONTENT_TYPE to CONTENT_TYPE_JSON),
                gson.toJson(request)
            )
        )
    }

    private fun onError(throwable: Throwable) {
        Log.e(TAG, "Chat socket error", throwable)
    }

    private companion object {
        const val TAG = "ChatSocketHandler"
        const val COMMAND_CONNECT = "CONNECT"
        const val COMMAND_CONNECTED = "CONNECTED"
        const val COMMAND_SUBSCRIBE = "SUBSCRIBE"
        const val COMMAND_SEND = "SEND"
        const val COMMAND_MESSAGE = "MESSAGE"
        const val COMMAND_ERROR = "ERROR"
        const val HEADER_ACCEPT_VERSION = "accept-version"
        const val HEADER_HEART_BEAT = "heart-beat"
        const val HEADER_ID = "id"
        const val HEADER_DESTINATION = "destination"
        const val HEADER_CONTENT_TYPE = "content-type"
        const val HEADER_MESSAGE = "message"
        const val STOMP_VERSION = "1.2"
        const val NO_HEART_BEAT = "0,0"
        const val CONTENT_TYPE_JSON = "application/json"
        const val SUBSCRIPTION_ID = "chat-events"
        const val EVENTS_DESTINATION = "/user/queue/chat"
        const val REQUEST_DESTINATION = "/app/chat"
        val EVENT_TYPE = object : TypeToken<ChatApiModel<ResponsePayload>>() {}.type
    }
}

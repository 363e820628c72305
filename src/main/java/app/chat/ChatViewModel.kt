/*
 * Connects the chat use cases to the chat screen through LiveData and a shared flow. On
 * construction, the init block subscribes to the incoming streams: chat messages, agents, typing,
 * queue status, online status, SCA requests and reply states. It converts the domain types into UI
 * models and publishes them on the main thread. The public methods pass user actions (sending,
 * typing, uploads, consent, connecting, ending) straight to the injected use cases. Rx
 * subscriptions are collected in one CompositeDisposable that is disposed in onCleared, and
 * coroutine collectors run in viewModelScope.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat4.ChatMessage
import app.chat4.ParticipantEventType
import app.chat4.ChatEvent
import app.chat4.SessionEvent
import app.chat4.ScaRequest
import app.chat4.SessionState
import app.chat4.AgentList
import app.chat4.ParticipantRole
import app.chat4.Attachment
import app.feature.FeatureFlags
import feature.DefaultFeatureFlags
import app.auth.AuthState
import app.view.UiComponentFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.haptics.rendezvousChannel
import common.LocalFile
import chat.session.ChatUser
import chat.usecases.ChatCallback
import chat.usecases.ChatHistoryLoader
import chat.usecases.AttachmentSender
import chat.usecases.ChatStateObserver
import chat.usecases.StringResolver
import chat.usecases.ChatConsentUpdater
import chat.usecases.ChatReplySender
import chat.usecases.ChatEndUseCase
import chat.usecases.UserSetter
import chat.usecases.ChatClearUseCase
import chat.usecases.ChatCloseUseCase
import chat.usecases.ObserveQueueUseCase
import chat.usecases.ChatResetUseCase
import chat.usecases.DisconnectUseCase
import chat.usecases.ObserveAgentsUseCase
import chat.usecases.ChatConfig
import chat.usecases.ObserveChatUseCase
import chat.usecases.IsChatAvailableUseCase
import chat.usecases.ObserveOnlineStatusUseCase
import chat.usecases.EventTracker
import chat.usecases.Clock
import chat.usecases.ChatCondition as VideoBankingAvailability
import messages.MessageItem
import uimodel.MessageAuthor
import uimodel.BotFileUi
import uimodel.ChoiceUi
import messages.ScaRequestUiModel
import messages.AttachmentType
import reply.ReplyState
import reply.ReplyStateSetter
import reply.ReplyStateReceiver
import reply.ScaResponseSender
import reply.ScaRequestReceiver
import ge.bog.chat.presentation.FileTooBigException
import app.common.Event
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * The nullable dependencies are each dereferenced only through ?. or ?:. When one is absent, the
 * feature falls back: video banking reports false, text lookups return their default, analytics
 * does nothing, and chat features use DefaultFeatureFlags.
 */
internal class ChatViewModel(
    private val sendMessageUseCase: ChatReplySender,
    private val setReplyStateUseCase: ReplyStateSetter,
    private val receiveReplyStatesUseCase: ReplyStateReceiver,
    private val sendScaResponseUseCase: ScaResponseSender,
    private val sendStartTypingUseCase: ChatEndUseCase,
    private val sendStopTypingUseCase: ChatClearUseCase,
    private val loadChatHistoryUseCase: ChatHistoryLoader,
    private val attachFileUseCase: AttachmentSender,
    private val connectToChatUseCase: UserSetter,
    private val startChatUseCase: DisconnectUseCase,
    private val endChatUseCase: ChatCloseUseCase,
    private val savePrivacyPolicyUseCase: ChatConsentUpdater,
    private val getVideoBankingToolTipStateUseCase: IsChatAvailableUseCase,
    private val setVideoBankingToolTipStateUseCase: ChatResetUseCase,
    private val getVideoBankingAvailability: VideoBankingAvailability?,
    private val launchChatVideoBankingUseCase: ChatCallback?,
    private val chatSupportFeatures: FeatureFlags?,
    private val uiComponentMapper : UiComponentFactory,
    chatActiveUseCase: ObserveOnlineStatusUseCase,
    private val solneDorCallbacks: ChatConfig?,
    receiveMessageUseCase: ChatStateObserver,
    receiveScaRequestsUseCase: ScaRequestReceiver,
    typingEventsUseCase: ObserveChatUseCase,
    currentParticipantUseCase: ObserveAgentsUseCase,
    getConversationStatusUseCase: ObserveQueueUseCase,
    chatGetFileMaxSize: Clock?,
    private var textByKey: StringResolver?,
    private var analyticsHelper: EventTracker?,
    private val chatPreferences: AuthState,
) : ViewModel() {

    // Receives one Event per added, updated or removed chat message. It is written only by the
    // init subscription after the stream is moved to the main thread.
    private val messageEvents = MutableLiveData<Event<MessageItem>>()
    // Holds a Message built from the typing participant's message while typing is started, and
    // MessageItem.Empty once it stops.
    private val typingStatus = MutableLiveData<MessageItem>()
    private val participantEvents = MutableLiveData<AgentList>()
    // Carries the CHAT_ENDED marker message when a session ends, and a DeleteById for the same id
    // when a session starts.
    private val chatStatusEvents = MutableLiveData<MessageItem>()
    // Fired by uploadFile only when reading the file fails with FileTooBigException.
    private val fileTooBigEvents = MutableLiveData<Event<Unit>>()
    // Upload size limit: the configured value (5000 when none is configured) times 1024
    private val maxFileSize = (chatGetFileMaxSize?.getTimeMillis() ?: 5000L) * 1024

    // Set to Unit when the queue status stream reports SessionEvent.CLOSED.
    private val chatClosedEvents = MutableLiveData<Unit>()

    // ScaRequestCollector emits each converted request here; observers read it only through the
    // read-only scaRequestFlow.
    private val scaRequests = rendezvousChannel<ScaRequestUiModel>()
    private val scaRequestFlow = scaRequests.asSharedFlow()
    // Holds the most recent SCA request built by ScaRequestCollector. It is replaced on every
    // emission before the request is emitted.
    private var currentScaRequest: ScaRequestUiModel? = null

    private val chatActive = MutableLiveData<Boolean>()
    // Mirrors the latest value from the reply state flow; getSelectedReply reads its current
    // value.
    private val replyState = MutableLiveData<ReplyState>()

    // Every Rx subscription made here goes in through addDisposable, so disposing this container
    // in onCleared ends them all together.
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // All observers start as soon as the ViewModel is built. The two coroutine collectors are
    // cancelled with viewModelScope, and the Rx ones are held in disposables.
    init {
        viewModelScope.launch {
            receiveScaRequestsUseCase.observe().collect(ScaRequestCollector())
        }

        viewModelScope.launch {
            receiveReplyStatesUseCase.observe().collect(ReplyStateCollector())
        }

        // The map to MessageItem runs on the upstream thread. observeOn then moves delivery to the
        // main thread, which LiveData.setValue requires.
        addDisposable(receiveMessageUseCase
            .observeChatState()
            .map(::toMessageEvent)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { messageEvents.setValue(Event(it)) })

        addDisposable(currentParticipantUseCase
            .observeAgents()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(participantEvents::setValue))

        addDisposable(typingEventsUseCase
            .observeChat()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(::onTypingStatus))

        addDisposable(getConversationStatusUseCase
            .observeQueue()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(::onChatStatus))

        // Unlike the other streams, this one is also subscribed on the io scheduler, so upstream
        // work stays off the main thread.
        addDisposable(chatActiveUseCase
            .observeOnlineStatus()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(chatActive::setValue))
    }

    // Returns defValue both when no resolver was injected and when the resolver returns null for
    // the key.
    fun getTextByKey(key: String, defValue: String): String = textByKey?.resolve(key) ?: defValue

    fun getTypingStatus(): LiveData<MessageItem> = typingStatus

    // Is false when no availability provider was injected, and also when the provider returns
    // anything other than true.
    fun isVideoBankingAvailable() = getVideoBankingAvailability?.invoke() == true

    fun isVideoBankingToolTipShown() = getVideoBankingToolTipStateUseCase.isAvailable()

    fun getChatActive(): LiveData<Boolean> = chatActive

    // Passes loadMore through and converts each domain message with toUiMessage. The returned
    // Observable is not subscribed or added to disposables here, so the caller owns its
    // subscription.
    fun loadChatHistory(loadMore: Boolean): io.reactivex.Observable<List<messages.ChatMessage>> =
        loadChatHistoryUseCase
            .loadChatHistory(loadMore)
            .map(::toUiMessages)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    fun launchVideoBanking() {
        launchChatVideoBankingUseCase?.invoke()
    }

    fun acceptPrivacyPolicy(agreed: Boolean, channel: String?) {
        savePrivacyPolicyUseCase.updateConsent(agreed, channel)
    }

    fun trackEvent(category: String, label: String, action: String) {
        analyticsHelper?.trackEvent(category, label, action)
    }

    // By default no reply, no payload and clearChoices = true are sent; all four values go to
    // sendReply unchanged.
    fun sendMessage(
        text: String?,
        replyParams: ReplyState.ReplyParams? = null,
        payload: String? = null,
        clearChoices: Boolean = true
    ) {
        sendMessageUseCase.sendReply(
            text,
            replyParams,
            payload,
            clearChoices
        )
    }

    // Disposing first stops every Rx callback before the ViewModel finishes clearing, so none can
    // set LiveData afterwards.
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    // Delegates to endChat on the injected ChatEndUseCase.
    fun sendStartTyping() {
        sendStartTypingUseCase.endChat()
    }

    // Delegates to clearChat on the injected ChatClearUseCase.
    fun sendStopTyping() {
        sendStopTypingUseCase.clearChat()
    }

    fun setReplyState(replyState: ReplyState) {
        setReplyStateUseCase.setReplyState(replyState)
    }

    fun setChatPreference(value: Boolean) {
        chatPreferences.setEnabled(value)
    }

    fun hideVideoBankingToolTip() {
        setVideoBankingToolTipStateUseCase.resetChat()
    }

    // Reads the file on the io scheduler with the maxFileSize limit and wraps it as a
    // ByteAttachment. It sends the attachment on the main thread. Of all possible errors, only
    // FileTooBigException produces an event; any other error leaves no trace here.
    fun uploadFile(context: Context, uri: Uri) {
        addDisposable(io.reactivex.Single
            .fromCallable { LocalFile.read(context, uri, maxFileSize) }
            .map(::toAttachment)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(attachFileUseCase::sendAttachment) { throwable ->
                when (throwable) {
                    is FileTooBigException -> fileTooBigEvents.setValue(Event(Unit))
                }
            })
    }

    // Sets the user first, then calls disconnect on the injected DisconnectUseCase; both run in
    // that order on the caller's thread.
    fun connectToChat(chat: ChatUser) {
        connectToChatUseCase.setUser(chat)
        startChatUseCase.disconnect()
    }

    fun endChat() {
        // Always passes true to closeChat.
        endChatUseCase.closeChat(true)
    }

    fun getFileTooBigEvents(): LiveData<Event<Unit>> = fileTooBigEvents

    fun getChatClosedEvents(): LiveData<Unit> = chatClosedEvents

    fun getChatEvents(): LiveData<MessageItem> = chatStatusEvents

    fun getParticipantEvents(): LiveData<AgentList> = participantEvents

    fun getMessageEvents(): LiveData<Event<MessageItem>> = messageEvents

    fun getReplyState(): LiveData<ReplyState> = replyState

    // Returns the ReplyParams when a reply is selected. It returns null both for Idle and when no
    // reply state has arrived yet.
    fun getSelectedReply() = getReplyState().value?.let { replyState ->
        when(replyState) {
            is ReplyState.ReplyParams -> replyState
            ReplyState.Idle -> null
        }
    }

    // Copies properties into a new map, so the request's own map is not changed. Only when
    // lexisKey and solneDorCallbacks are both non-null does it start getFlagOption(flowName), keep
    // its disposable and add the chat token under the chat key. For example, with properties {a=1}
    // and lexisKey null, the result is just {a=1}.
    fun toPayloadMap(scaRequest: ScaRequestUiModel): HashMap<String, Any?> {
        val payload = HashMap(scaRequest.properties)
        scaRequest.lexisKey?.let { flowName ->
            solneDorCallbacks?.let {
                addDisposable(it.getFlagOption(flowName))
                payload[it.getChatKey()] = it.getChatToken()
            }
        }
        return payload
    }

    fun getScaRequestFlow(): SharedFlow<ScaRequestUiModel> {
        return scaRequestFlow
    }
    // Both the feature flag and the stored preference must be true; if either is false, chat is
    // reported unsupported.
    fun isChatSupported(): Boolean = getChatFeatures().isChatSupportEnabled && chatPreferences.isEnabled()

    fun getChatFeatures(): FeatureFlags = chatSupportFeatures ?: DefaultFeatureFlags()

    private fun addDisposable(disposable: io.reactivex.disposables.Disposable): Boolean = disposables.add(disposable)

    private fun toUiMessages(messages: List<ChatMessage>): List<messages.ChatMessage> =
        messages.map(::toUiMessage)

    // Maps each of the five participant event types to the AttachmentType of the same name. The
    // when is exhaustive, so a new enum constant fails to compile until it is mapped here.
    private fun ParticipantEventType.toUiMessageType() = when (this) {
        ParticipantEventType.TEXT -> AttachmentType.TEXT
        ParticipantEventType.FILE_ATTACHMENT -> AttachmentType.FILE_ATTACHMENT
        ParticipantEventType.PARTICIPANT_JOINED -> AttachmentType.PARTICIPANT_JOINED
        ParticipantEventType.TYPING -> AttachmentType.TYPING
        ParticipantEventType.PARTICIPANT_LEFT -> AttachmentType.PARTICIPANT_LEFT
    }

    // Converts timeMillis to a Date. Choices, the bot file and the component are converted only
    // when present and stay null otherwise.
    private fun toUiMessage(msg: ChatMessage) = messages.ChatMessage(
        msg.id,
        Date(msg.timeMillis),
        MessageAuthor(msg.author.role, msg.author.nickname),
        msg.text,
        msg.replyId,
        msg.threadId,
        msg.label,
        msg.attachment,
        msg.status,
        msg.type.toUiMessageType(),
        msg.choices?.map { ChoiceUi(it.title, it.payload) },
        msg.isFinal,
        msg.botFile?.let { BotFileUi(it.title, it.url, it.name, it.extension) },
        msg.component?.let { uiComponentMapper.createUiComponent(it) }
    )

    // Keeps the kind of change: Added becomes Message, Updated becomes Update and Removed becomes
    // Delete, each wrapping the converted message.
    private fun toMessageEvent(messageEvent: ChatEvent): MessageItem = when (messageEvent) {
        is ChatEvent.Added -> MessageItem.Message(toUiMessage(messageEvent.message))
        is ChatEvent.Updated -> MessageItem.Update(toUiMessage(messageEvent.message))
        is ChatEvent.Removed -> MessageItem.Delete(toUiMessage(messageEvent.message))
    }

    private fun onTypingStatus(session: SessionState) {
        val message = when (session) {
            is SessionState.TypingStarted -> MessageItem.Message(toUiMessage(session.message))
            is SessionState.TypingStopped -> MessageItem.Empty
        }

        typingStatus.setValue(message)
    }

    // Uses the same fixed id to insert and remove the end marker. For example, SESSION_ENDED
    // followed by SESSION_STARTED adds the marker and then deletes it by that id. Null and any
    // other event are ignored.
    private fun onChatStatus(sessionEvent: SessionEvent?) {
        when (sessionEvent) {
            SessionEvent.SESSION_ENDED -> {
                val endMessage = messages.ChatMessage(
                    "ge.bog.mobilebank.cleanarch.presentation.chat.CHAT_ENDED",
                    Date(),
                    MessageAuthor(ParticipantRole.NONE),
                    type = AttachmentType.CHAT_ENDED
                )

                chatStatusEvents.setValue(MessageItem.Message(endMessage))
            }

            SessionEvent.SESSION_STARTED -> {
                chatStatusEvents.setValue(MessageItem.DeleteById("ge.bog.mobilebank.cleanarch.presentation.chat.CHAT_ENDED"))
            }

            SessionEvent.CLOSED -> {
                chatClosedEvents.setValue(Unit)
            }

            else -> return
        }
    }

    // viewModelScope dispatches on the main thread, so emit may call setValue directly.
    private inner class ReplyStateCollector : FlowCollector<ReplyState> {
        override suspend fun emit(value: ReplyState) {
            replyState.setValue(value)
        }
    }

    // Converts each domain request to the UI model and records it as the current request before
    // emitting, so the recorded value already matches what observers receive.
    private inner class ScaRequestCollector : FlowCollector<ScaRequest> {
        override suspend fun emit(value: ScaRequest) {
            ScaRequestUiModel(
                value.lexisKey,
                value.operation,
                value.metaFlowId,
                value.properties
            ).let { model ->
                currentScaRequest = model
                scaRequests.emit(model)
            }

        }
    }

    // Copies the file's content, name, size and MIME type into a ByteAttachment for
    // sendAttachment.
    private fun toAttachment(file: LocalFile) = Attachment.ByteAttachment(file.content, file.name, file.size, file.mimeType)

    companion object
}

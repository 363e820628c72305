/*
 * Keeps one in-memory message list in ChatStateHolder and routes chat REST results into it.
 * History pages use the id of the last held message as the cursor and are appended under a lock on
 * that list. They then pass a one-at-a-time guard before reaching the caller. Calls whose results
 * are not returned go into one CompositeDisposable, which clearDisposables disposes along with
 * releasing the guard.
 */
package app.chat.presentation

import chat.api.ChatApi
import chat.api.ChatRestCoroutinesService
import app.chat.mapper.ChatMapper
import app.chat4.Attachment
import app.chat4.ChatMessage
import app.chat4.CheckPolicy
import app.chat4.MessageDeliveryStatus
import app.chat.di.AccountPreferences
import chat.session.SessionCache
import chat.usecases.ChatGetToken
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import ge.bog.chat.data.entitiy.response.CheckPolicyApi
import ge.bog.chat.data.history.ChatHistoryResponse
import ge.bog.chat.data.history.FileUploadResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.atomic.AtomicBoolean

class ChatRepository(
    private val chatStateHolder: ChatStateHolder,
    private val restService: ChatApi,
    private val chatRestCoroutinesService: ChatRestCoroutinesService,
    private val mapper: ChatMapper,
    private val sessionStorage: SessionCache,
    private val chatGetToken: ChatGetToken?,
    private val accountPreferences: AccountPreferences?
) {

    /**
     * Set while a history emission is in flight. Cleared when that emission ends or is disposed,
     * or by clearDisposables.
     */
    private var loadingMore = AtomicBoolean(false)
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    fun getHistory(loadMore: Boolean): Observable<List<ChatMessage>> {
        // The lock is the message list itself, the same one addHistory takes. It covers only the
        // decision and the clear, because the request itself runs later, on subscription.
        return synchronized(chatStateHolder.getMessages()) {
            // && binds before ||, so loadMore alone forces a fetch even when history is
            // unavailable. Otherwise a fetch needs available history that is not already loaded
            // with messages.
            if (loadMore || !(chatStateHolder.isHistoryLoaded() && chatStateHolder.getMessages()
                    .isNotEmpty()) && chatStateHolder.isHistoryAvailable()
            ) {
                // A fresh load empties the list, so the cursor is null and the first page is asked
                // for. With loadMore and 30 messages held, the 30th message's id is sent.
                if (!loadMore) chatStateHolder.getMessages().clear()
                val lastMsgId = chatStateHolder.getMessages().lastOrNull()?.messageId
                return@synchronized restService.getChatHistory(
                    lastMsgId,
                    HISTORY_PAGE_SIZE,
                    chatGetToken?.getToken().orEmpty(),
                    chatStateHolder.getUser().channel
                )
                    .map(this::mapHistory)
                    .doOnSuccess(this::addHistory)
                    .toObservable()
            } else {
                // Emits a copy, so later additions to the held list don't change what the caller
                // got.
                return@synchronized Observable.just(ArrayList(chatStateHolder.getMessages()))
            }
        }.flatMap(this::loadMoreGuarded)
    }

    // Emits the list only when no other emission is in progress; otherwise completes empty.
    private fun loadMoreGuarded(list: List<ChatMessage>): ObservableSource<List<ChatMessage>> {
        return if (loadingMore.compareAndSet(false, true)) {
            Observable.just(list)
                .doFinally(this::resetLoading)
        } else {
            Observable.empty()
        }
    }

    private fun resetLoading() {
        loadingMore.set(false)
    }

    /**
     * Runs after a successful fetch and appends the page under the same lock getHistory uses.
     */
    private fun addHistory(list: List<ChatMessage>) {
        synchronized(chatStateHolder.getMessages()) {
            chatStateHolder.getMessages()
                .addAll(list)
        }
    }

    /**
     * The container stays usable after clear. Resetting the flag lets the next getHistory emit
     * even if the last one was cut off.
     */
    fun clearDisposables() {
        disposables.clear()
        loadingMore.set(false)
    }

    private fun mapHistory(it: ChatHistoryResponse): List<ChatMessage> {
        return mapper.toChatMessages(it)
    }


    /**
     * A null token or channel is sent as an empty string.
     */
    fun checkPolicy(channel: String?): Observable<CheckPolicy> {
        return restService.checkApprovalPolicy(
            chatGetToken?.getToken().orEmpty(), (channel.orEmpty())
        )
            .map(this::mapPolicy)
            .toObservable()
    }

    /**
     * Sends A when agreed and R otherwise; the result is not passed back.
     */
    fun setPolicyAgreed(agreed: Boolean, channel: String?) {
        disposables.add(
            restService.saveApproval(
                chatGetToken?.getToken().orEmpty(),
                channel.orEmpty(),
                if (agreed) APPROVAL_APPROVE else APPROVAL_REJECT
            ).subscribe(this::onPolicySet, this::onPolicyError)
        )
    }


    private fun mapPolicy(it: CheckPolicyApi): CheckPolicy =
        mapper.toCheckPolicy(it)

    private fun onPolicySet() {
    }

    private fun onPolicyError(throwable: Throwable) {

    }

    /**
     * Sends an acknowledgement for the id, which may be null, and keeps nothing from the reply.
     */
    fun deleteMessage(messageId: Long?) {
        disposables.add(
            restService.acknowledgeMessage(messageId)
                .subscribe(this::onDeleteComplete, this::onDeleteError)
        )
    }

    private fun onDeleteComplete() {}

    private fun onDeleteError(throwable: Throwable) {}

    /**
     * Sends channel, session user id, account number and name, the platform string ANDROID and the
     * token. A missing session or missing preferences send nulls.
     */
    fun registerChatUser() {
        val sessionInfo = sessionStorage.getSession()
        disposables.add(
            restService.updateFirebaseToken(
                chatStateHolder.getUser().channel,
                sessionInfo?.userId,
                accountPreferences?.accountNumber,
                "ANDROID",
                chatGetToken?.getToken(),
                accountPreferences?.accountName
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::onRegisterComplete, this::onRegisterError)
        )
    }

    private fun onRegisterComplete() {}

    private fun onRegisterError(throwable: Throwable) {}

    /**
     * The message is shown on subscription, before the upload ends. It is later swapped for a
     * URL-backed copy, or removed on failure. With no observeOn, both callbacks run on an io
     * thread.
     */
    fun uploadAttachment(attachment: Attachment.ByteAttachment) {
        val chatMessage = ChatMessage.fromAttachment(attachment, chatStateHolder.getSender())
        // Covers the whole byte array, from offset 0 to its size, and is sent as the form part
        // named file.
        val reqFile = attachment.content.toRequestBody(
            "multipart/form-data".toMediaTypeOrNull(),
            0, attachment.content.size
        )
        val body = MultipartBody.Part.createFormData("file", attachment.name, reqFile)
        val sessionInfo = sessionStorage.getSession()

        disposables.add(
            restService.uploadFile(
                sessionInfo?.alias,
                sessionInfo?.chatUserId,
                sessionInfo?.secureKey,
                sessionInfo?.userId,
                sessionInfo?.chatId,
                chatStateHolder.getUser().channel,
                body
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe { chatStateHolder.addMessage(chatMessage) }
                .subscribe({ updateAttachmentMessage(chatMessage, attachment, it) }, {
                    printError(it)
                    // A failed upload takes the file's message off the conversation.
                    chatStateHolder.removeMessage(chatMessage)
                })
        )
    }

    private fun updateAttachmentMessage(
        chatMessage: ChatMessage,
        attachment: Attachment.ByteAttachment,
        it: FileUploadResponse
    ) {
        // Finds the pending message again by local id. It then copies it with a URL built from the
        // returned file id, reference and download token.
        val idx = chatStateHolder.findMessageIndex(chatMessage.localId)
        // Status is SENT only when the message sits at index 0; at index 3 it gets DEFAULT.
        val updated = chatStateHolder.getMessage(idx)
            .copy(
                attachment = Attachment.UrlAttachment(
                    url = mapper.toFileUrl(
                        it.payload.fileId,
                        it.payload.fileReference,
                        it.payload.fileDownloadToken
                    ),
                    name = attachment.name,
                    size = attachment.size,
                    mimeType = attachment.mimeType
                ),
                status = if (idx == 0) MessageDeliveryStatus.SENT else MessageDeliveryStatus.DEFAULT
            )
        chatStateHolder.replaceMessage(updated)
    }

    private fun printError(it: Throwable) {
        it.printStackTrace()
    }

    companion object {
        /**
         * Page size sent with every history request.
         */
        private const val HISTORY_PAGE_SIZE = 30
        private const val APPROVAL_APPROVE = "A"
        private const val APPROVAL_REJECT = "R"
    }
}

/*
 * Shows a chat conversation screen. It builds a message adapter with custom view holders, wires
 * the message input to a shared ChatViewModel, and renders the view model's message, typing, reply
 * and file-size events into the list. Interactive components inside messages come back as
 * ChatParam events. They become outgoing messages, child dialogs, a date picker, an external
 * activity, or fragment results for the host. History is loaded in pages through RxJava
 * subscriptions kept in a CompositeDisposable. onViewCreated creates the adapter that onResume
 * later clears and refills.
 */
package app.chat7

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.datepicker.MaterialDatePicker
import ge.bog.chat.presentation.activity.evvavia.EvvaViaActivity
import ge.bog.chat.presentation.holders.CustomIncomingMessageViewHolder
import ge.bog.chat.presentation.holders.CustomOutgoingMessageViewHolder
import ge.bog.chat.presentation.holders.ParticipantJoinedChatEndedMessageViewHolder
import ge.bog.chat.presentation.view.MessageInputLayout
import ge.bog.chatkit.messages.MessageHolders
import ui.binding2.MessageInputBinding
import ui.binding2.LayerDetailsBinding
import app.chat.ChatViewModel
import app.chat.di.ChatSdk
import app.chat.di.ColorIds
import app.chat.di.DrawableIds
import app.chat.di.LayoutIds
import app.chat.di.StringIds
import app.chat4.Attachment
import app.chat4.ParticipantRole
import app.chat6.MessageSpacingDecoration
import app.chat6.MessageAdapter
import app.chat6.MessageTheme
import app.common.DateHelper
import chat.presentation.ScaVerificationFragmentFactory as DialogFactory
import app.common.DownloadManager
import app.common.Event
import activity.contract.StartActivityContract
import app.accountselector.AccountItemSelectedListener
import app.accountselector.AccountSelectorComponentData
import app.accountselector.AccountSelectorFragment
import app.accountselector.OfferDetailsFragment
import app.accountselector.ChatPageName
import app.tint.ImageLoader
import app.tint.ImageSource
import app.view.EvvaViaUiComponent
import reply.ReplyState
import chat.session.ChatUser
import chat.param.ChatParam
import chat.param.ChatParam.AccountsSelectorParam
import chat.param.ChatParam.CalendarRangeParam
import chat.param.ChatParam.CardsSliderParam
import chat.param.ChatParam.ChipsParam
import chat.param.ChatParam.FAQParam
import chat.param.ChatParam.OfferSliderParam
import chat.param.ChatParam.EvvaViaParam
import chat.param.ChatParam.ProductsSliderParam
import chat.param.ChatParam.ServicesSliderParam
import chatkit.ChatKitIds
import messages.ChatMessage
import messages.MessageItem
import messages.AttachmentType
import ui.status.Severity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A chosen account from the account selector is sent as a plain chat message through
 * onAccountSelected, after pending message actions are cleared.
 */
class ChatFragment : Fragment(LayoutIds.chatFragment), AccountItemSelectedListener {
    /**
     * Must be assigned before an attachment click reaches openAttachment; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var downloadManager: DownloadManager
    /**
     * Read lazily from the arguments written by newInstance; a missing bundle or key yields false.
     */
    private val isSolo by lazy { arguments?.getBoolean("IS_SOLO") ?: false }
    /**
     * Null when no user was passed, in which case onViewCreated never calls connectToChat.
     */
    private val chatUser: ChatUser? by lazy { arguments?.getParcelable("CHAT_USER") }
    /**
     * When null, SCA requests collected in observeViewModel are consumed without showing any
     * dialog.
     */
    var dialogFactory: DialogFactory? = null
    private lateinit var adapter: MessageAdapter
    /**
     * Created on demand by addDisposable and set back to null in onDestroyView, so each view gets
     * a fresh container.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * The view model is scoped to the parent fragment when there is one. requireParentFragment
     * throws when this fragment sits directly in an activity, so the catch falls back to the
     * activity as owner, and the model is shared with whatever else uses that owner.
     */
    private val chatViewModel: ChatViewModel by viewModels(ownerProducer = {
        try {
            requireParentFragment()
        } catch (e: Exception) {
            requireActivity()
        }
    })
    /**
     * Non-null only between onViewCreated and onDestroyView; every binding!! access below relies
     * on being called inside that window.
     */
    private var binding: MessageInputBinding? = null
    /**
     * Collects the two ends of a range chosen through separate CalendarRangeParam events, and is
     * reset once a complete range has been sent.
     */
    private var dateRange = CalendarRange(null, null)

    /**
     * Both launchers are registered as field initializers, which places them before the fragment
     * reaches STARTED, as registerForActivityResult requires.
     */
    private val attachmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFileAttachmentResult(it)
    }
    private val evvaViaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onEvvaViaResult(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view callback, so injected fields such as downloadManager are set by the
        // time they are used; a null component skips injection.
        ChatSdk.component?.injectConversationFragment(this)

    }

    override fun onAccountSelected(data: AccountSelectorComponentData) {
        clearMessageActions()
        chatViewModel.sendMessage(data.title)
    }


    /**
     * Every resume wipes the list and reinstalls the load-more listener, because onHistoryLoaded
     * may have removed it. It then requests the first page again with loadMore false.
     */
    override fun onResume() {
        super.onResume()
        adapter.clear()
        adapter.setLoadMoreListener { _, _ -> onLoadMoreRequested() }
        loadHistory(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MessageInputBinding.bind(view)
        setupMessageList()
        setupEmptyHistoryLogo()
        // adapter is only assigned inside setupMessageList, so that call must stay above this
        // block.
        binding!!.messagesList.run {
            addItemDecoration(MessageSpacingDecoration(requireContext()))
            setAdapter(this@ChatFragment.adapter)
        }
        setupInputView()
        observeViewModel()
        // Connecting happens after observeViewModel has registered its observers on the view
        // model.
        chatUser?.let { chatViewModel.connectToChat(it) }
    }


    private fun setupInputView() {
        // Sends the typed text together with whatever reply is currently selected in the view
        // model, after clearing pending message actions.
        binding!!.messageInput.setInputListener(MessageInputLayout.InputListener {
            clearMessageActions()
            chatViewModel.sendMessage(it.toString(), chatViewModel.getSelectedReply())
            return@InputListener true
        })
        // Start of typing updates both the adapter and the server; stop of typing only notifies
        // the server.
        binding!!.messageInput.setTypingListener(object : MessageInputLayout.TypingListener {
            override fun onStartTyping() {
                adapter.onTypingStarted()
                chatViewModel.sendStartTyping()
            }

            override fun onStopTyping() {
                chatViewModel.sendStopTyping()
            }
        }, 2000L)
        binding!!.messageInput.setAttachmentsListener(object :
            MessageInputLayout.AttachmentsListener {
            override fun onAttach() {
                // The click is tracked before the picker activity is launched; its result arrives
                // in onFileAttachmentResult.
                chatViewModel.trackEvent("chat", "", "attach_file_click")
                attachmentLauncher.launch(StartActivityContract.createIntent())
            }
        })
        binding!!.messageInput.setClearReplyClickedListener { onClearReplyClicked() }
        // The attach button follows the fileAttachmentEnabled feature flag read from the view
        // model.
        binding!!.messageInput.setFileAttachmentVisibility(chatViewModel.getChatFeatures().fileAttachmentEnabled)
        adapter.run {
            setLoadMoreListener { _, _ -> onLoadMoreRequested() }
            onEventListener { parseChatComponentEvent(it) }
        }
    }

    private fun onClearReplyClicked() {
        chatViewModel.setReplyState(ReplyState.Idle)
    }

    private fun onLoadMoreRequested() {
        loadHistory(true)
    }

    private fun parseChatComponentEvent(param: ChatParam) {
        when (param) {
            is AccountsSelectorParam -> AccountSelectorFragment.newInstance(param.accounts)
                .show(childFragmentManager, null)
            is ChipsParam -> {
                // Ordinary chips always clear actions and pass true as the last argument.
                // Like/dislike chips pass false and keep the actions unless their payload equals
                // this one specific value. For example, a like/dislike chip with any other payload
                // leaves its buttons visible.
                if (!param.isLikeDislike || param.payload == "\uD83D\uDC4E") {
                    clearMessageActions()
                }
                chatViewModel.sendMessage(param.payload, null, param.title, !param.isLikeDislike)
            }
            is EvvaViaParam -> evvaViaLauncher.launch(
                EvvaViaActivity.createIntent(
                    requireContext(), param
                )
            )
            is CalendarRangeParam -> {
                // Each picker chooses a single date; param.isStartDate decides which end of
                // dateRange it fills in onDatePicked.
                val datePicker = MaterialDatePicker.Builder.datePicker().build()
                datePicker.addOnPositiveButtonClickListener { onDatePicked(param, it) }
                datePicker.show(childFragmentManager, null)
            }
            is ProductsSliderParam -> {
                clearMessageActions()
                chatViewModel.sendMessage(param.productTitle)
            }
            is FAQParam -> {
                // The FAQ page is opened by the host, which receives OPEN_PAGE through the
                // listener registered in registerListeners.
                setFragmentResult(
                    "OPEN_PAGE",
                    bundleOf(
                        "OPEN_PAGE_NAME" to ChatPageName.FAQ,
                        "OPEN_PAGE_PARAMS" to param
                    )
                )
            }
            is CardsSliderParam -> {
                clearMessageActions()
                chatViewModel.sendMessage(param.payload, null, param.title)
            }
            is OfferSliderParam -> OfferDetailsFragment.create(param.offerDetails)
                .show(childFragmentManager, null)
            is ServicesSliderParam -> {
                clearMessageActions()
                chatViewModel.sendMessage(param.payload, null, param.title)
            }
        }
    }

    private fun onDatePicked(param: CalendarRangeParam, timestamp: Long) {
        // Example: picking a start of 1000 gives (1000, null), which is incomplete. Picking an end
        // of 2000 then gives (1000, 2000), which is complete, so the formatted range is sent and
        // the state resets.
        dateRange = when (param.isStartDate) {
            true -> dateRange.copy(startDate = timestamp)
            false -> dateRange.copy(endDate = timestamp)
        }
        // The param callback fires on every pick, before the completeness check.
        param.onDateChosen(timestamp)
        if (dateRange.isComplete()) {
            // Both dates are formatted with the pattern from the param and inserted into
            // param.rangeFormat. The !! below depends on isComplete having passed.
            val formatter = SimpleDateFormat(param.datePattern)
            clearMessageActions()
            val content = String.format(
                param.rangeFormat,
                formatter.format(Date(dateRange.startDate!!)),
                formatter.format(Date(dateRange.endDate!!))
            )
            chatViewModel.sendMessage(content)
            dateRange = CalendarRange(null, null)
        }
    }

    private fun onFileAttachmentResult(res: ActivityResult) {
        if (res.resultCode == Activity.RESULT_OK) {
            // A successful result without a data URI returns silently, without uploading.
            val fileUri = res.data?.data ?: return
            chatViewModel.uploadFile(requireContext(), fileUri)
        }
    }

    private fun clearMessageActions() {
        // resetMessage hands a possibly null message to this block, so both calls are
        // null-guarded.
        adapter.resetMessage {
            it?.setActions(null)
            it?.setFlag(null)
        }
    }

    private fun setupMessageList() {
        // Custom content type 7 uses the same participant-event layout for incoming and outgoing
        // messages. isParticipantEventMessage decides which messages get it.
        val holders = MessageHolders().setIncomingTextConfig(
            CustomIncomingMessageViewHolder::class.java, LayoutIds.incomingText
        ).setOutcomingTextConfig(
            CustomOutgoingMessageViewHolder::class.java, LayoutIds.outgoingText
        ).registerContentType(
            7,
            ParticipantJoinedChatEndedMessageViewHolder::class.java,
            LayoutIds.participantEvent,
            LayoutIds.participantEvent,
            { message: ChatMessage, type: Byte -> isParticipantEventMessage(message, type) },
        ).setDateHeaderLayout(LayoutIds.dateHeader)

        // The theme depends on isSolo and is passed to the adapter alongside the avatar and
        // timestamp feature flags.
        val divider = MessageTheme(requireContext(), isSolo)

        val enableAvatars = chatViewModel.getChatFeatures().avatarEnabled
        val enableTimestamps = chatViewModel.getChatFeatures().timeEnabled
        adapter = MessageAdapter(holders, divider, enableAvatars, enableTimestamps)
        // The adapter resolves texts by key through the view model, falling back to the supplied
        // default.
        adapter.setStringProvider { key: String, defaultValue ->
            chatViewModel.getTextByKey(key, defaultValue)
        }
        adapter.setOnMessageLongClickListener { i, m -> onMessageLongClick(i,m) }
        adapter.setDateHeadersFormatter { date -> formatDateHeader(date) }
        adapter.registerViewClickListener(ChatKitIds.messageBody) { view, message ->
            onMessageClick(
                view,
                message
            )
        }
    }

    private fun onMessageLongClick(i: View, m: ChatMessage) {
        // Only messages with text react to a long click. The contextMenuEnabled feature picks
        // between a reply/copy popup and copying straight away.
        if (m.text != null) {
            if (chatViewModel.getChatFeatures().contextMenuEnabled) {
                showMessagePopup(i, m)
            } else {
                copyMessageText(m)
            }
        }
    }

    private fun formatDateHeader(date: Date): String {
        return DateHelper.format(date)
    }

    private fun onMessageClick(view: View, message: ChatMessage) {
        openAttachment(message)
    }

    private fun isParticipantEventMessage(
        message: ChatMessage,
        type: Byte,
    ): Boolean {
        // Both checks are required: the content type id must be 7 and the message must be a
        // participant-joined or chat-ended event.
        return type == 7.toByte() && (message.type == AttachmentType.PARTICIPANT_JOINED || message.type == AttachmentType.CHAT_ENDED)
    }

    private fun copyMessageText(m: ChatMessage) {
        // The message text is used as both the clip label and its content.
        val clipData = ClipData.newPlainText(m.text, m.text)
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clipData)
        // The confirmation is shown by the host, which listens for SHOW_FEEDBACK.
        setFragmentResult(
            "SHOW_FEEDBACK",
            bundleOf(
                "FEEDBACK_TYPE" to Severity.POSITIVE,
                "FEEDBACK_TEXT" to getString(StringIds.copiedText)
            )
        )
    }

    /**
     * Handles logic when user clicks on an attachment message
     */
    private fun openAttachment(message: ChatMessage) {
        // Entered for file attachments or any message carrying a botFile. A UrlAttachment with a
        // null url downloads nothing. Attachment kinds other than URL and byte fall back to the
        // botFile, if present.
        if (message.type == AttachmentType.FILE_ATTACHMENT || message.botFile != null) {
            when (val attachment = message.attachment) {
                is Attachment.UrlAttachment -> {
                    val url = attachment.url
                    if (url != null) {
                        downloadManager.download(
                            url,
                            requireContext(),
                            attachment.name,
                            attachment.mimeType
                        )
                    }
                }
                is Attachment.ByteAttachment -> {
                    //We won't download any byte arrays
                }
                else -> {
                    message.botFile?.run {
                        downloadManager.download(this.url, requireContext(), name, mimeType)
                    }
                }
            }
        }
    }

    private fun handleChatEvent(event: MessageItem) {
        when (event) {
            is MessageItem.Message -> {
                // A message from any non-client participant resets the read flag on the adapter's
                // message before the new one is added.
                if (event.message.user.role != ParticipantRole.CLIENT) {
                    adapter.resetMessage { it?.setIsRead(false) }
                }
                // A message carrying an EvvaVia component also opens EvvaViaActivity; the message
                // itself is still added to the list.
                when (val evvaVia = event.message.component) {
                    is EvvaViaUiComponent -> {
                        evvaViaLauncher.launch(
                            EvvaViaActivity.createIntent(
                                requireContext(),
                                EvvaViaParam.create(evvaVia.component)
                            )
                        )
                    }
                }
                adapter.addMessage(event.message)
            }
            is MessageItem.Update -> adapter.update(event.message)
            is MessageItem.Delete -> adapter.delete(event.message)
            is MessageItem.DeleteById -> adapter.deleteById(event.id)
            // The placeholder item carries no message.
            MessageItem.Empty -> Unit
        }
    }

    private fun loadHistory(loadMore: Boolean) {
        chatViewModel.loadChatHistory(loadMore)
            .subscribe({ onHistoryLoaded(it) }, { onHistoryLoadError(it) })
            .let { addDisposable(it) }
    }

    private fun onHistoryLoaded(result: List<ChatMessage>) {
        adapter.addToEnd(result, false)
        updateEmptyState()
        // A page with fewer than 30 messages, for example 12, removes the load-more listener, so
        // no further pages are requested until onResume reinstalls it.
        if (result.size < 30) {
            adapter.setLoadMoreListener(null)
        }
    }

    private fun onHistoryLoadError(t: Throwable) {
        // History load errors are ignored
    }

    /**
     * LiveData observers are tied to viewLifecycleOwner and stop with the view. The SCA flow is
     * collected only while RESUMED and restarts on every resume. The returned Job lets a caller
     * cancel that collection.
     */
    private fun observeViewModel(): Job {
        chatViewModel.getMessageEvents().observe(viewLifecycleOwner) { onEventReceived(it) }
        chatViewModel.getChatEvents().observe(viewLifecycleOwner) { onChatEvent(it) }
        chatViewModel.getTypingStatus().observe(viewLifecycleOwner) { onConnectionState(it) }
        chatViewModel.getFileTooBigEvents().observe(viewLifecycleOwner) { onFileSizeExceeded(it) }
        chatViewModel.getReplyState().observe(viewLifecycleOwner) { onInputStateChanged(it) }
        return viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                chatViewModel.getScaRequestFlow().collect {
                    dialogFactory?.create(it.lexisKey, chatViewModel.toPayloadMap(it))?.show(childFragmentManager, null)
                }
            }
        }
    }

    private fun onEventReceived(event: Event<MessageItem>) {
        // The Event wrapper hands out its content only once, so an observer attached to a
        // recreated view does not replay an old item. The empty state is refreshed either way.
        event.getContentIfNotHandled()?.let { handleChatEvent(it) }
        updateEmptyState()
    }

    /**
     * Chat events are not wrapped in Event, so each emission is handled.
     */
    private fun onChatEvent(event: MessageItem) {
        handleChatEvent(event)
    }

    private fun onConnectionState(state: MessageItem?) {
        // A Message marks the adapter as connected with that message; anything else, including
        // null, clears the state.
        when (state) {
            is MessageItem.Message -> adapter.setConnected(state.message)
            else -> adapter.clearState()
        }
    }

    private fun onFileSizeExceeded(e: Event<Unit>) {
        // One-shot event. The text comes from the server key, with the local string resource as
        // fallback.
        if (e.getContentIfNotHandled() != null) {
            setFragmentResult(
                "SHOW_FEEDBACK",
                bundleOf(
                    "FEEDBACK_TYPE" to Severity.INFO,
                    "FEEDBACK_TEXT" to chatViewModel.getTextByKey(
                        "rbc.chat.max.filesize.error",
                        getString(StringIds.maxFileSizeError)
                    )
                )
            )
        }
    }

    private fun onInputStateChanged(it: ReplyState) {
        when (it) {
            // Idle removes the reply preview; ReplyParams shows the message being replied to.
            ReplyState.Idle -> binding!!.messageInput.clearReply()
            is ReplyState.ReplyParams -> binding!!.messageInput.setReply(it.message)
        }
    }

    private fun onEvvaViaResult(res: ActivityResult) {
        if (res.resultCode == Activity.RESULT_OK) {
            val payload = res.data?.getStringExtra("PRE_CONTRACT_RESULT_PAYLOAD")
            val message = res.data?.getStringExtra("PRE_CONTRACT_RESULT_TITLE")
            // On success the payload and title are read, and the send is posted 100 ms later on
            // the main thread.
            Handler(Looper.getMainLooper()).postDelayed(
                { showEvvaViaResult(payload, message) },
                100L
            )
        }
    }

    private fun showEvvaViaResult(payload: String?, displayMessage: String?) {
        clearMessageActions()
        chatViewModel.sendMessage(payload, null, displayMessage)
    }

    private fun updateEmptyState() {
        // The inputPanel block, which holds the logo set in setupEmptyHistoryLogo, is visible only
        // while the adapter holds zero messages.
        binding!!.inputPanel.root.visibility = if (adapter.messagesCount == 0) View.VISIBLE else View.GONE
    }

    private fun setupEmptyHistoryLogo() {
        // The logo source is chosen by isSolo.
        binding!!.inputPanel.run {
            ImageLoader.load(
                this.icon,
                when (isSolo) {
                    true -> ImageSource.ColorResSource(DrawableIds.logoSolo)
                    else -> ImageSource.ColorResSource(ColorIds.logoBank)
                }
            )
        }
    }

    private fun showMessagePopup(anchor: View, message: ChatMessage) {
        val option = LayerDetailsBinding.inflate(layoutInflater, null, false)
        // The popup wraps its content and carries two actions: the trailing one replies and the
        // leading one copies.
        val pw = PopupWindow(
            option.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isFocusable = false
            isOutsideTouchable = true
            option.trailingContainer.setOnClickListener { onReplyClicked(message, this) }
            option.leadingContainer.setOnClickListener { onCopyClicked(message, this) }
            // The height is fixed at 100 dp converted to pixels.
            height = ImageLoader.dp(100).toInt()
            // The popup is anchored below the message body view of the long-pressed item.
            showAsDropDown(anchor.findViewById(ChatKitIds.messageBody), 0, 0)
        }
    }

    private fun onReplyClicked(message: ChatMessage, window: PopupWindow) {
        // onInputStateChanged observes this state and shows the preview. The next send picks the
        // reply up through getSelectedReply.
        chatViewModel.setReplyState(
            ReplyState.ReplyParams(
                message.text,
                message.id,
                message.user
            )
        )
        window.dismiss()
    }

    private fun onCopyClicked(message: ChatMessage, window: PopupWindow) {
        copyMessageText(message)
        window.dismiss()
    }

    private fun addDisposable(disposable: Disposable) {
        // The container is recreated lazily because onDestroyView sets it to null.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the current subscriptions but keeps the container usable; after
        // onDestroyView it is already null, so this does nothing.
        disposables?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // dispose cancels history subscriptions tied to the destroyed view; the null lets
        // addDisposable start fresh for the next view.
        disposables?.dispose()
        disposables = null
    }

    companion object {
        /**
         * The bundle keys must match the ones read by the lazy isSolo and chatUser properties.
         */
        fun newInstance(isSolo: Boolean, user: ChatUser?): ChatFragment {
            return ChatFragment().apply {
                arguments = bundleOf(
                    "IS_SOLO" to isSolo,
                    "CHAT_USER" to user,
                )
            }
        }

        /**
         * setFragmentResult in this fragment posts to its parent fragment manager. The manager
         * passed here must therefore be the one hosting the fragment for the four result keys to
         * reach the listener, and each callback is active only while lifecycleOwner is started.
         */
        @JvmStatic
        fun registerListeners(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: ChatResultListener,
        ) {
            fragmentManager.setFragmentResultListener(
                "OPEN_PAGE",
                lifecycleOwner
            ) { key, bundle -> listener.onPageOpened(key, bundle) }
            fragmentManager.setFragmentResultListener(
                "BACK_PRESSED",
                lifecycleOwner
            ) { key, bundle -> listener.onBackPressed(key, bundle) }
            fragmentManager.setFragmentResultListener(
                "SHOW_FEEDBACK",
                lifecycleOwner
            ) { key, bundle -> listener.onFeedbackShown(key, bundle) }
            fragmentManager.setFragmentResultListener(
                "FINISH_CONVERSATION",
                lifecycleOwner
            ) { key, bundle -> listener.onConversationFinished(key, bundle) }
        }
    }
}

package app.chat6

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.param.ChatParam
import ge.bog.chatkit.messages.MessageHolders
import messages.ChatItemRenderer
import messages.ChatMessage
import java.util.Calendar
import java.util.Date

/**
 * The chat's message list. Item 0 is the newest and sits at the bottom of the reversed
 * [ge.bog.chatkit.messages.MessagesList]; older messages follow, with a day header above the
 * first message of each day. Consecutive messages of one sender form a group, and each row's
 * [MessageRow.renderer] tells whether it stands alone or is the first, a middle or the last
 * message of its group. While a participant types, a typing row is the newest item.
 */
class MessageAdapter(
    private val holders: MessageHolders,
    val theme: MessageTheme,
    val avatarsEnabled: Boolean,
    val timestampsEnabled: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class DateHeader(val date: Date)

    private val items = mutableListOf<Any>()

    private var stringProvider: ((String, String) -> String)? = null
    private var longClickListener: ((View, ChatMessage) -> Unit)? = null
    private var dateHeadersFormatter: ((Date) -> String)? = null
    private val viewClickListeners = mutableMapOf<Int, (View, ChatMessage) -> Unit>()
    private var loadMoreListener: ((Int, Int) -> Unit)? = null
    private var eventListener: ((ChatParam) -> Unit)? = null
    private var recyclerView: RecyclerView? = null

    // A page request is pending from the moment the oldest row is shown until the next page comes.
    private var loadingMore = false
    private var pagesRequested = 0

    /** The messages shown, without day headers and the typing row. */
    val messagesCount: Int
        get() = items.count { it is MessageRow && !it.isTyping }

    fun setStringProvider(provider: (String, String) -> String) {
        stringProvider = provider
    }

    fun setOnMessageLongClickListener(listener: (View, ChatMessage) -> Unit) {
        longClickListener = listener
    }

    fun setDateHeadersFormatter(formatter: (Date) -> String) {
        dateHeadersFormatter = formatter
    }

    /** The view with [viewId] in any message row answers a tap with its message. */
    fun registerViewClickListener(viewId: Int, listener: (View, ChatMessage) -> Unit) {
        viewClickListeners[viewId] = listener
    }

    /** Called with the page number and the message count when the oldest row comes into view. */
    fun setLoadMoreListener(listener: ((Int, Int) -> Unit)?) {
        loadMoreListener = listener
    }

    /** Hears the choices the user makes in the quick replies and components of the messages. */
    fun onEventListener(listener: (ChatParam) -> Unit) {
        eventListener = listener
    }

    /** The row at [position], or null for a day header. */
    fun getItemAt(position: Int): MessageRow? = items.getOrNull(position) as? MessageRow

    /** The text for [key], or [defaultValue] when no provider is set or it has none. */
    fun getString(key: String, defaultValue: String): String =
        stringProvider?.invoke(key, defaultValue) ?: defaultValue

    fun onParamSelected(param: ChatParam) {
        eventListener?.invoke(param)
    }

    /**
     * Wires the registered view clicks and the long press of a message row to [message]. A view
     * that takes clicks would keep the press from the row, so it hears the long press too.
     */
    fun attachClicks(itemView: View, message: ChatMessage) {
        val longClick = View.OnLongClickListener { view ->
            longClickListener?.let { it(view, message); true } ?: false
        }
        itemView.setOnLongClickListener(longClick)
        for ((viewId, listener) in viewClickListeners) {
            itemView.findViewById<View>(viewId)?.apply {
                setOnClickListener { listener(it, message) }
                setOnLongClickListener(longClick)
            }
        }
    }

    /**
     * Runs [block] on the newest message row (null when there is none) and redraws it.
     */
    fun resetMessage(block: (MessageRow?) -> Unit) {
        val index = items.indexOfFirst { it is MessageRow && !it.isTyping }
        val row = if (index >= 0) items[index] as MessageRow else null
        block(row)
        if (index >= 0) notifyItemChanged(index)
    }

    /** The user typing has read every incoming message. */
    fun onTypingStarted() {
        items.forEachIndexed { index, item ->
            if (item is MessageRow && !item.isRead()) {
                item.setIsRead(true)
                notifyItemChanged(index)
            }
        }
    }

    /** Shows that the author of [message] is typing, as the newest row. */
    fun setConnected(message: ChatMessage) {
        val typing = items.firstOrNull() as? MessageRow
        if (typing != null && typing.isTyping) {
            items[0] = MessageRow(message, isTyping = true)
            notifyItemChanged(0)
        } else {
            items.add(0, MessageRow(message, isTyping = true))
            notifyItemInserted(0)
            recyclerView?.scrollToPosition(0)
        }
    }

    /** Removes the typing row. */
    fun clearState() {
        val typing = items.firstOrNull() as? MessageRow
        if (typing != null && typing.isTyping) {
            items.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    /** Adds a new message as the newest, under a new day header when the day has changed. */
    fun addMessage(message: ChatMessage) {
        val at = if ((items.firstOrNull() as? MessageRow)?.isTyping == true) 1 else 0
        val newest = items.getOrNull(at) as? MessageRow
        if (newest == null || !isSameDay(newest.message.createdAt, message.createdAt)) {
            items.add(at, DateHeader(message.createdAt))
            notifyItemInserted(at)
        }
        items.add(at, MessageRow(message))
        notifyItemInserted(at)
        regroup()
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Adds older messages, newest first ([reverse] when they come oldest first), after those
     * shown. A day that continues from the shown messages keeps one header, above its oldest
     * message.
     */
    fun addToEnd(messages: List<ChatMessage>, reverse: Boolean) {
        loadingMore = false
        val ordered = if (reverse) messages.reversed() else messages
        if (ordered.isEmpty()) return
        val last = items.lastOrNull()
        if (last is DateHeader && isSameDay(last.date, ordered[0].createdAt)) {
            items.removeAt(items.size - 1)
            notifyItemRemoved(items.size)
        }
        val start = items.size
        ordered.forEachIndexed { index, message ->
            items.add(MessageRow(message))
            val older = ordered.getOrNull(index + 1)
            if (older == null || !isSameDay(message.createdAt, older.createdAt)) {
                items.add(DateHeader(message.createdAt))
            }
        }
        notifyItemRangeInserted(start, items.size - start)
        regroup()
    }

    /** Shows the newer version of a message already in the list. */
    fun update(message: ChatMessage) {
        val index = indexOfMessage(message.id)
        if (index >= 0) {
            (items[index] as MessageRow).replace(message)
            notifyItemChanged(index)
            regroup()
        }
    }

    fun delete(message: ChatMessage) {
        deleteById(message.id)
    }

    /** Removes the message, and its day header when it was the day's only message. */
    fun deleteById(id: String) {
        val index = indexOfMessage(id)
        if (index < 0) return
        items.removeAt(index)
        notifyItemRemoved(index)
        // A header stays only while a message of its day sits right below it (at the index before).
        val header = items.getOrNull(index)
        if (header is DateHeader && (items.getOrNull(index - 1) as? MessageRow)?.isTyping != false) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
        regroup()
    }

    fun clear() {
        items.clear()
        loadingMore = false
        pagesRequested = 0
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item is DateHeader -> MessageHolders.VIEW_TYPE_DATE_HEADER
            (item as MessageRow).isTyping -> MessageHolders.VIEW_TYPE_TEXT
            else -> holders.getViewType(item.message)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        holders.createViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DateHeader -> (holder as MessageHolders.DateHeaderViewHolder).bind(item.date, dateHeadersFormatter)
            is MessageRow -> (holder as MessageHolders.BaseMessageViewHolder).bind(item, this)
        }
        if (position == items.size - 1) {
            requestMore()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    // The listener runs after the current layout pass, since it may add rows at once.
    private fun requestMore() {
        val listener = loadMoreListener ?: return
        if (loadingMore) return
        loadingMore = true
        pagesRequested++
        val page = pagesRequested
        val total = messagesCount
        val list = recyclerView
        if (list != null) list.post { listener(page, total) } else listener(page, total)
    }

    private fun indexOfMessage(id: String): Int =
        items.indexOfFirst { it is MessageRow && !it.isTyping && it.message.id == id }

    /**
     * Works out each row's place in its group from its neighbours: the older one (next index) and
     * the newer one (previous index). A day header or a row that does not group ends a group.
     */
    private fun regroup() {
        items.forEachIndexed { index, item ->
            if (item !is MessageRow) return@forEachIndexed
            val older = items.getOrNull(index + 1) as? MessageRow
            val newer = items.getOrNull(index - 1) as? MessageRow
            val joinsOlder = item.isGroupable && older != null && older.isGroupable && item.sameSender(older)
            val joinsNewer = item.isGroupable && newer != null && newer.isGroupable && item.sameSender(newer)
            val renderer = when {
                joinsOlder && joinsNewer -> ChatItemRenderer.MIDDLE_MESSAGE
                joinsOlder -> ChatItemRenderer.LAST_MESSAGE
                joinsNewer -> ChatItemRenderer.FIRST_MESSAGE
                else -> ChatItemRenderer.NO_GROUP
            }
            if (item.renderer != renderer) {
                item.renderer = renderer
                notifyItemChanged(index)
            }
        }
    }

    private fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}

package app.messages

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.date.DateFormatter
import bindings.MessageRowBinding
import notification.PublicMessage

/**
 * Rows of the notifications inbox. Pages are appended as they load; in edit mode a tap selects
 * or unselects a row instead of opening it. The list-changed listener hears every change of rows
 * or selection.
 */
class MessageAdapter : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    private val messages = mutableListOf<PublicMessage>()
    private val selected = linkedSetOf<Long>()
    private var editMode = false
    private var hasMore = false

    private var onMessageClick: ((PublicMessage.Message) -> Unit)? = null
    private var onListChanged: (() -> Unit)? = null

    /**
     * Ids of the rows selected in edit mode, in the order they were picked.
     */
    val selectedIds: List<Long>
        get() = selected.toList()

    /**
     * Id of the last loaded message to page from; null when the server said there is no more.
     */
    val lastMessageId: Long?
        get() = if (hasMore) messages.lastOrNull()?.message?.id else null

    fun setOnMessageClick(listener: (PublicMessage.Message) -> Unit) {
        onMessageClick = listener
    }

    fun setOnListChanged(listener: () -> Unit) {
        onListChanged = listener
    }

    /**
     * [replace] starts the list over (first load, refresh, search); otherwise the page is appended.
     */
    fun submitMessages(newMessages: List<PublicMessage>, replace: Boolean, hasMore: Boolean) {
        if (replace) {
            messages.clear()
            selected.clear()
        }
        messages.addAll(newMessages)
        this.hasMore = hasMore
        notifyDataSetChanged()
        onListChanged?.invoke()
    }

    fun clearMessages() {
        submitMessages(emptyList(), true, false)
    }

    fun removeByIds(ids: List<Long>) {
        messages.removeAll { it.message.id in ids }
        selected.removeAll(ids.toSet())
        notifyDataSetChanged()
        onListChanged?.invoke()
    }

    fun setMessageRead(id: Long, isRead: Boolean) {
        val index = messages.indexOfFirst { it.message.id == id }
        if (index >= 0) {
            messages[index] = messages[index].copy(isRead = isRead)
            notifyItemChanged(index)
        }
    }

    fun setAllRead(isRead: Boolean) {
        messages.replaceAll { it.copy(isRead = isRead) }
        notifyDataSetChanged()
    }

    /**
     * Leaving edit mode drops the selection.
     */
    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        if (!enabled) {
            selected.clear()
        }
        notifyDataSetChanged()
        onListChanged?.invoke()
    }

    override fun getItemCount(): Int = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(MessageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(messages[position])
    }

    private fun onRowClick(item: PublicMessage) {
        val id = item.message.id
        if (editMode) {
            // A message without an id cannot be deleted, so it cannot be selected either.
            if (id != null) {
                if (!selected.remove(id)) {
                    selected.add(id)
                }
                val index = messages.indexOf(item)
                if (index >= 0) notifyItemChanged(index)
                onListChanged?.invoke()
            }
        } else {
            onMessageClick?.invoke(item.message)
        }
    }

    inner class MessageViewHolder(private val binding: MessageRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PublicMessage) = with(binding) {
            val message = item.message
            // An unknown read state counts as read, so no unread mark is shown for it.
            val unread = item.isRead == false
            messageDate.text = DateFormatter.formatDate(root.context, message.createDate)
            messageTitle.text = message.title
            messageTitle.setTypeface(null, if (unread) Typeface.BOLD else Typeface.NORMAL)
            messageText.text = message.contentWithoutHtml
            unreadMark.visibility = if (unread) View.VISIBLE else View.INVISIBLE
            selectBox.visibility = if (editMode) View.VISIBLE else View.GONE
            selectBox.isChecked = message.id != null && message.id in selected
            root.setOnClickListener { onRowClick(item) }
        }
    }
}

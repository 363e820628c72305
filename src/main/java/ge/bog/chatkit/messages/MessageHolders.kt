package ge.bog.chatkit.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.chat4.ParticipantRole
import app.chat6.MessageAdapter
import app.chat6.MessageRow
import messages.ChatMessage
import ui.binding2.DateSeparatorBinding
import java.util.Date

/**
 * Which row holder and layout the chat's message list uses for each message: text rows for
 * incoming and outgoing messages, and content types registered for messages a checker claims
 * (participant events). Holders are built from their class, which must have a public (View)
 * constructor. A message of the client is outgoing; any other is incoming.
 */
class MessageHolders {

    /** Tells whether a message is shown by the content type [type]. */
    fun interface ContentChecker {
        fun hasContentFor(message: ChatMessage, type: Byte): Boolean
    }

    /** A holder of one message row. */
    abstract class BaseMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(row: MessageRow, adapter: MessageAdapter)
    }

    /** The day header above the first message of each day. */
    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = DateSeparatorBinding.bind(itemView)

        fun bind(date: Date, formatter: ((Date) -> String)?) {
            binding.label.text = formatter?.invoke(date) ?: date.toString()
        }
    }

    private class HolderConfig(
        val holder: Class<out BaseMessageViewHolder>,
        @LayoutRes val layout: Int,
    )

    private class ContentTypeConfig(
        val type: Byte,
        val incoming: HolderConfig,
        val outgoing: HolderConfig,
        val checker: ContentChecker,
    )

    private var incomingText: HolderConfig? = null
    private var outgoingText: HolderConfig? = null
    private val contentTypes = mutableListOf<ContentTypeConfig>()

    @LayoutRes
    private var dateHeaderLayout = 0

    fun setIncomingTextConfig(holder: Class<out BaseMessageViewHolder>, @LayoutRes layout: Int): MessageHolders {
        incomingText = HolderConfig(holder, layout)
        return this
    }

    fun setOutcomingTextConfig(holder: Class<out BaseMessageViewHolder>, @LayoutRes layout: Int): MessageHolders {
        outgoingText = HolderConfig(holder, layout)
        return this
    }

    fun registerContentType(
        type: Byte,
        holder: Class<out BaseMessageViewHolder>,
        @LayoutRes incomingLayout: Int,
        @LayoutRes outcomingLayout: Int,
        checker: ContentChecker,
    ): MessageHolders {
        contentTypes.add(
            ContentTypeConfig(type, HolderConfig(holder, incomingLayout), HolderConfig(holder, outcomingLayout), checker)
        )
        return this
    }

    fun setDateHeaderLayout(@LayoutRes layout: Int): MessageHolders {
        dateHeaderLayout = layout
        return this
    }

    /**
     * Text rows are 1 (incoming) and -1 (outgoing); a content type t is CONTENT_OFFSET + t, negated
     * for outgoing messages.
     */
    fun getViewType(message: ChatMessage): Int {
        val outgoing = message.user.role == ParticipantRole.CLIENT
        val content = contentTypes.firstOrNull { it.checker.hasContentFor(message, it.type) }
        val type = if (content != null) CONTENT_OFFSET + content.type else VIEW_TYPE_TEXT
        return if (outgoing) -type else type
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            return DateHeaderViewHolder(inflater.inflate(dateHeaderLayout, parent, false))
        }
        val outgoing = viewType < 0
        val type = Math.abs(viewType)
        val config = if (type == VIEW_TYPE_TEXT) {
            if (outgoing) outgoingText else incomingText
        } else {
            contentTypes.first { CONTENT_OFFSET + it.type == type }.let { if (outgoing) it.outgoing else it.incoming }
        } ?: throw IllegalStateException("No holder set for view type $viewType")
        val view = inflater.inflate(config.layout, parent, false)
        return config.holder.getConstructor(View::class.java).newInstance(view)
    }

    companion object {
        const val VIEW_TYPE_TEXT = 1
        const val VIEW_TYPE_DATE_HEADER = 130
        private const val CONTENT_OFFSET = 10
    }
}

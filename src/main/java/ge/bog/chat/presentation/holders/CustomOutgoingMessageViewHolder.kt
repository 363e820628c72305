/*
 * Binds through the same MessageBubbleBinder as the incoming holder but with outgoing set. That
 * picks the outgoing colours, hides the name and avatar frame, and shows the delivery progress or
 * sent mark.
 */
package ge.bog.chat.presentation.holders

import android.view.View
import app.chat6.MessageAdapter
import app.chat6.MessageRow
import ge.bog.chatkit.messages.MessageHolders
import ui.binding2.ChatScreenBinding

/**
 * A message the client sent, with its delivery mark.
 */
class CustomOutgoingMessageViewHolder(itemView: View) : MessageHolders.BaseMessageViewHolder(itemView) {

    private val binding = ChatScreenBinding.bind(itemView)

    override fun bind(row: MessageRow, adapter: MessageAdapter) {
        MessageBubbleBinder.bind(binding, row, adapter, outgoing = true)
    }
}

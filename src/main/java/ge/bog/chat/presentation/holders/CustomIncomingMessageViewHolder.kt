package ge.bog.chat.presentation.holders

import android.view.View
import app.chat6.MessageAdapter
import app.chat6.MessageRow
import ge.bog.chatkit.messages.MessageHolders
import ui.binding2.ChatScreenBinding

/**
 * A message of the bank's side (bot or operator), or the row showing that it is typing.
 */
class CustomIncomingMessageViewHolder(itemView: View) : MessageHolders.BaseMessageViewHolder(itemView) {

    private val binding = ChatScreenBinding.bind(itemView)

    override fun bind(row: MessageRow, adapter: MessageAdapter) {
        MessageBubbleBinder.bind(binding, row, adapter, outgoing = false)
    }
}

package ge.bog.chat.presentation.holders

import android.view.View
import androidx.core.view.isVisible
import app.chat6.MessageAdapter
import app.chat6.MessageRow
import ge.bog.businessbank.R
import ge.bog.chatkit.messages.MessageHolders
import messages.AttachmentType
import ui.binding2.TypingStatusBinding

/**
 * A centred line for a participant joining the chat or the chat ending, with its time. The texts
 * come from the chat's text provider by key, with the bundled strings as the fallback.
 */
class ParticipantJoinedChatEndedMessageViewHolder(itemView: View) : MessageHolders.BaseMessageViewHolder(itemView) {

    private val binding = TypingStatusBinding.bind(itemView)

    override fun bind(row: MessageRow, adapter: MessageAdapter) {
        val message = row.message
        val context = itemView.context
        val nickname = message.user.nickname
        binding.titleText.text = when (message.type) {
            AttachmentType.CHAT_ENDED -> adapter.getString(KEY_CHAT_ENDED, context.getString(R.string.chat_ended))
            else -> if (nickname.isNullOrEmpty()) {
                adapter.getString(KEY_OPERATOR_JOINED, context.getString(R.string.chat_operator_joined))
            } else {
                adapter.getString(KEY_PARTICIPANT_JOINED, context.getString(R.string.chat_participant_joined))
                    .format(nickname)
            }
        }
        binding.subtitleText.text = MessageBubbleBinder.formatTime(message.createdAt)
        binding.subtitleText.isVisible = adapter.timestampsEnabled
    }

    private companion object {
        const val KEY_PARTICIPANT_JOINED = "rbc.chat.participant.joined"
        const val KEY_OPERATOR_JOINED = "rbc.chat.operator.joined"
        const val KEY_CHAT_ENDED = "rbc.chat.ended"
    }
}

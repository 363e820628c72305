/*
 * Builds a message adapter with custom incoming and outgoing holders, attaches it to a real
 * MessagesList with the spacing decoration, and adds three messages. It then checks the grouping
 * renderer each item got and clicks a quick-reply chip. Measuring and laying out the list makes
 * RecyclerView bind holders, which is needed before a view holder can be looked up.
 */
package app.chat6

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import app.chat.di.LayoutIds
import app.chat4.ParticipantRole
import chat.param.ChatParam
import ge.bog.businessbank.R
import ge.bog.chat.presentation.holders.CustomIncomingMessageViewHolder
import ge.bog.chat.presentation.holders.CustomOutgoingMessageViewHolder
import ge.bog.chatkit.messages.MessageHolders
import ge.bog.chatkit.messages.MessagesList
import messages.ChatItemRenderer
import messages.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ui.binding2.ChatScreenBinding
import uimodel.ChoiceUi
import uimodel.MessageAuthor
import java.util.Date
import start.LocalServerApp

/**
 * Support chat: the conversation's message list, built as ChatFragment builds it,
 * groups consecutive messages of one sender, starts a new group when the other side answers, and
 * answers a tapped quick reply with its choice.
 */
class MessageAdapterTest : LocalServerApp() {

    /**
     * AppTheme wrapping lets the inflated layouts resolve their theme attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * Every message is stamped with the current time, so all three share one day.
     */
    private fun message(id: String, role: ParticipantRole, text: String, choices: List<ChoiceUi>? = null) =
        ChatMessage(id, Date(), MessageAuthor(role), text, choices = choices)

    @Test
    fun groupsMessagesOfOneSenderAndAnswersAQuickReply() {
        val holders = MessageHolders()
            .setIncomingTextConfig(CustomIncomingMessageViewHolder::class.java, LayoutIds.incomingText)
            .setOutcomingTextConfig(CustomOutgoingMessageViewHolder::class.java, LayoutIds.outgoingText)
            .setDateHeaderLayout(LayoutIds.dateHeader)
        val adapter = MessageAdapter(holders, MessageTheme(context, false), true, true)
        val answers = mutableListOf<ChatParam>()
        // Each ChatParam the adapter emits is collected for the final check.
        adapter.onEventListener { answers += it }
        val list = MessagesList(context)
        list.addItemDecoration(MessageSpacingDecoration(context))
        list.adapter = adapter

        adapter.addMessage(message("1", ParticipantRole.CLIENT, "Hello"))
        adapter.addMessage(message("2", ParticipantRole.CLIENT, "Is my card blocked?"))
        adapter.addMessage(message("3", ParticipantRole.OPERATOR, "Shall I unblock it?", listOf(ChoiceUi("Yes", "UNBLOCK"))))
        // Exact 1080×1920 specs give the list room to bind all three items.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 1920)

        // Newest first: the operator's answer stands alone, the client's two messages form a group.
        assertEquals(
            listOf(ChatItemRenderer.NO_GROUP, ChatItemRenderer.LAST_MESSAGE, ChatItemRenderer.FIRST_MESSAGE),
            (0..2).map { adapter.getItemAt(it)?.renderer }
        )
        // Nothing exists past index 2, and messagesCount confirms three messages.
        assertNull(adapter.getItemAt(3))
        assertEquals(3, adapter.messagesCount)

        // Position 0 is the newest item, the operator's question, which carries the chips; the
        // first chip is the first child of the chip group's first child.
        val chips = ChatScreenBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).chipGroup
        (chips.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // The clicked choice comes back with its label and value, and false as the third field.
        assertEquals(listOf(ChatParam.ChipsParam("Yes", "UNBLOCK", false)), answers)
    }
}

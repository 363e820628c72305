package messages

/**
 * How a chat list item of type [T] is drawn: its adapter view type, which also tells where a
 * message sits in a run of consecutive messages from one author (alone, first, middle or last),
 * so the bubbles and gaps of a group can differ from those between groups.
 */
sealed class ChatItemRenderer<out T>(val viewType: Int) {
    object NO_GROUP : ChatItemRenderer<ChatMessage>(0)
    object FIRST_MESSAGE : ChatItemRenderer<ChatMessage>(1)
    object MIDDLE_MESSAGE : ChatItemRenderer<ChatMessage>(2)
    object LAST_MESSAGE : ChatItemRenderer<ChatMessage>(3)
}

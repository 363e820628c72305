package chat.presentation

/**
 * Told by the chat screens of each user interaction, with the screen's class; the host app
 * passes one through ChatConfig to keep its session alive while the user works in the chat.
 */
interface UserInteractionListener {
    fun notifyInteraction(source: Class<*>)
}

package app.model

/**
 * The feedback request the bot sends: its message, answered with the feedback buttons.
 */
data class ButtonComponent(
    val message: String
) : ComponentBase()

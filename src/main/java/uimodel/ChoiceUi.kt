package uimodel

/**
 * A quick-reply choice under a bot message: the text shown and the payload sent back.
 */
data class ChoiceUi(
    val title: String,
    val payload: String,
)

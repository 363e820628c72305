package app.model

/**
 * One question of an FAQ component with its answer.
 */
data class FaqItem(
    val question: String,
    val answer: String
)

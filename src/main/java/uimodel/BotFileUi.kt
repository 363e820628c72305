package uimodel

/**
 * A file the bot offers for download.
 */
data class BotFileUi(
    val title: String,
    val url: String,
    val name: String,
    val extension: String,
)

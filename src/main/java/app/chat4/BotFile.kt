/*
 * Holds a titled file link with its name and extension.
 */
package app.chat4

data class BotFile(
    val title: String,
    val url: String,
    val name: String,
    val extension: String
)

/*
 * Holds a button's title and its payload string; neither may be null.
 */
package app.model

data class EvvaViaButton(
    val title: String,
    val payload: String
)

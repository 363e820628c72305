/*
 * Pairs a displayed title with the payload it carries.
 */
package app.chat4

data class Choice(
    val title: String,
    val payload: String
)

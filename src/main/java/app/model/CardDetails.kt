/*
 * Card display data: background, title, subtitle and payload, all nullable.
 */
package app.model

data class CardDetails(
    val background: String?,
    val title: String?,
    val subTitle: String?,
    val payload: String?
)

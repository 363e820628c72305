/*
 * Holds an info bubble's text with an optional drawable and icon colour.
 */
package ui.infobubble.model

data class InfoBubbleModel(
    val drawableRes: Int?,
    val text: String,
    val iconColor: Int? = null,
    val iconColorAttr: Int? = null,
)

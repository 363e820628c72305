/*
 * Enumerates the three styles an info bubble can be given.
 */
package ui.infobubble.style

enum class InfoBubbleStyle {
    INFO, NEGATIVE, GONE
}

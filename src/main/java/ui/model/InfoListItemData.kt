/*
 * Holds one info row: text, icon, tint and background colors, an optional border color and a faded
 * flag.
 */
package ui.model

import app.tint.ColorSource

data class InfoListItemData(
    val text: String,
    val icon: Int,
    val iconTintColor: ColorSource,
    val iconBackgroundColor: ColorSource,
    val iconBackgroundBorderColor: ColorSource?,
    val textFaded: Boolean
)

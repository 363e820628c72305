/*
 * Holds a limit row's title, amount text and background color.
 */
package ui.model

import app.tint.ColorSource

data class LimitInfoData(
    val title: String,
    val amountText: String,
    val backgroundColor: ColorSource
)

/*
 * Holds header display values; description, badge text and badge color may be null.
 */
package ui.model

import app.tint.ColorSource

data class HeaderData(
    val title: String,
    val amount: String,
    val amountDescriptionText: String?,
    val badgeText: String?,
    val badgeBackgroundColor: ColorSource?
)

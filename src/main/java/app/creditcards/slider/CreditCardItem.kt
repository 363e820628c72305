package app.creditcards.slider

import app.tint.ImageSource

/**
 * Holds one card's data. A null `descriptionColor` makes the adapter use the theme default color.
 */
data class CreditCardItem(
    val id: Long,
    val title: String,
    val description: String,
    val descriptionColor: Int?,
    val image: ImageSource
)

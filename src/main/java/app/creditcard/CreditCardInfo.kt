/*
 * Immutable data for one card in the card list; by default a card is physical, unblocked and
 * active, with empty texts and no color.
 */
package app.creditcard

import androidx.annotation.ColorInt

import app.tint.ImageSource

data class CreditCardInfo(val cardId: Long, val cardName: String, val image: ImageSource, val lastFourDigits: String,
                     val expired: Boolean, val expiresIn: String?, val isDigital: Boolean = false, val isBlocked: Boolean = false,
                     val isActive: Boolean = true,
                     val cardTitle: String = "", val infoText: String = "", @ColorInt val infoColor: Int? = null)

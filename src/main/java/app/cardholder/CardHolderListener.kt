/*
 * Receives the card holder type chosen in the card holder action sheet.
 */
package app.cardholder

interface CardHolderListener {
    fun onCardHolderSelected(cardHolderType: CardHolderType)
}

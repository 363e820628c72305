/*
 * Callback that receives a card number when its list row is tapped.
 */
package card.digitaldetails

fun interface CardNumberListener {
    fun onCardNumberSelected(cardNumber: String)
}

/*
 * Builds the fragment that starts an order flow for one card type.
 */
package app.cardorder

import androidx.fragment.app.Fragment
import app.order.CardType

fun interface OrderCardFragmentFactory {
    fun createFragment(orderCardType: CardType): Fragment
}

/*
 * Holds the fixed set of card-ordering flows, one per card type. Each flow has its step count and
 * a factory that builds its first fragment.
 */
package app.cardorder

import androidx.fragment.app.Fragment
import app.order.CardType
import ordercard.OrderCardFragment

class OrderCardFlow private constructor(
    val orderCardType: CardType,
    val stepsCount: Int,
    val fragmentFactory: OrderCardFragmentFactory,
) {
    companion object {

        /**
         * List order is page and tab order in OrderCardSelectionFragment. Both factories currently
         * build the same OrderCardFragment, and only the type argument differs.
         */
        private val flows = listOf(
            OrderCardFlow(
                orderCardType = CardType.PLASTIC,
                stepsCount = 5,
                fragmentFactory = Companion::createPlasticFragment
            ),
            OrderCardFlow(
                orderCardType = CardType.DIGITAL,
                stepsCount = 2,
                fragmentFactory = Companion::createDigitalFragment
            )
        )

        fun getFlows() = flows

        /**
         * Throws IllegalArgumentException when no flow has the given type. For example, DIGITAL
         * returns 2 and PLASTIC returns 5.
         */
        fun getStepsFor(orderCardType: CardType): Int =
            requireNotNull(getFlows().firstOrNull { it.orderCardType == orderCardType }?.stepsCount)

        private fun createPlasticFragment(orderCardType: CardType): Fragment =
            OrderCardFragment.newInstance(orderCardType)

        private fun createDigitalFragment(orderCardType: CardType): Fragment =
            OrderCardFragment.newInstance(orderCardType)
    }
}

/*
 * Receives the order type picked in OrderTypeFragment, delivered through registerListener.
 */
package app.ordertype

import app.order.OrderType

interface OrderTypeListener {

    fun onOrderTypeSelected(orderType: OrderType)
}

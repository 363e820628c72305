/*
 * Wraps every place in a list with one type, keeping order.
 */
package delivery.place

import app.order.DeliveryPlace

fun List<DeliveryPlace>.wrap(type: DeliveryPlaceType): List<DeliveryPlaceWrapper> {
    return map { DeliveryPlaceWrapper(it, type) }
}

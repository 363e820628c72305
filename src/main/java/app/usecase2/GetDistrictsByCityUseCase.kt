/*
 * Lists the delivery places within a city, identified by its id, through the order card API.
 */
package app.usecase2

import app.order.DeliveryPlace
import app.ordercard.api.OrderCardApi
import io.reactivex.Single

class GetDistrictsByCityUseCase(
    private val repository: OrderCardApi
) {

    fun getDistrictsByCity(cityId: Long): Single<List<DeliveryPlace>> =
        repository.getDistrictsByCity(cityId = cityId)

}

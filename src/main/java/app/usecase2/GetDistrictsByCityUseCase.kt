package app.usecase2

import app.order.DeliveryPlace
import app.ordercard.api.OrderCardApi
import r40.w_2

class GetDistrictsByCityUseCase(
    private val repository: OrderCardApi
) {

    /**
     * Returns the delivery places for the given city id unchanged.
     */
    fun getDistrictsByCity(cityId: Long): w_2<List<DeliveryPlace>> =
        repository.getDistrictsByCity(cityId = cityId)

}

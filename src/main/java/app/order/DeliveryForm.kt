/*
 * Describes a form holding an order's delivery places, fee, district name and routing flags, with
 * static helpers that clear it or read values out of its places. Each place getter returns null
 * when its place is null, and the two Boolean helpers turn a null flag into false.
 */
package app.order

interface DeliveryForm {

    fun setDistrictName(districtName: String?)

    var urgencyAllowed: Boolean?

    fun setFee(fee: FeeAmount?)

    var defaultPlace: DeliveryPlace?

    var targetPlace: DeliveryPlace?

    var deliveryPlace: DeliveryPlace?

    var pickupPlace: DeliveryPlace?

    var canChangeRoute: Boolean?

    object DeliveryFormHelper {

        // clears every field of the given form
        @JvmStatic
        fun DeliveryForm.reset(form: DeliveryForm) {
            form.defaultPlace = null
            form.pickupPlace = null
            form.deliveryPlace = null
            form.urgencyAllowed = null
            form.targetPlace = null
            form.setDistrictName(null)
            form.setFee(null)
            form.canChangeRoute = null
        }

        // Reads pointDesc, not districtName, from the default place; the other district-name
        // helpers below do the same for their own places.
        @JvmStatic
        fun DeliveryForm.getDefaultDistrictName(): String? {
            return defaultPlace?.pointDesc
        }

        @JvmStatic
        fun DeliveryForm.getPickupPlaceId(): Long? {
            return pickupPlace?.id
        }

        @JvmStatic
        fun DeliveryForm.getPickupDistrictName(): String? {
            return pickupPlace?.pointDesc
        }

        @JvmStatic
        fun DeliveryForm.isUrgencyAllowed(): Boolean {
            // Only an explicit true gives true; both null and false give false.
            return urgencyAllowed == true
        }

        @JvmStatic
        fun DeliveryForm.getDeliveryDistrictName(): String? {
            return deliveryPlace?.pointDesc
        }

        @JvmStatic
        fun DeliveryForm.getTargetDistrictName(): String? {
            return targetPlace?.pointDesc
        }

        @JvmStatic
        fun DeliveryForm.getTargetPlaceId(): Long? {
            return targetPlace?.id
        }

        @JvmStatic
        fun DeliveryForm.isCanChangeRoute(): Boolean {
            return canChangeRoute == true
        }

    }
}

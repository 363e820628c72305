/*
 * Pairs a DeliveryPlace with its DeliveryPlaceType so it can be shown as an OperationInfo, taking
 * the icon from the type and the footer from the place's description, and makes the pair
 * Parcelable.
 */
package delivery.place

import android.os.Parcel
import android.os.Parcelable
import ge.bog.shared.data.model.UiText
import app.model.operation.OperationInfo
import app.order.DeliveryPlace

class DeliveryPlaceWrapper(
    val deliveryPlace: DeliveryPlace,
    private val type: DeliveryPlaceType,
) : OperationInfo, Parcelable {
    override fun getIcon(): Int? = type.iconRes

    /**
     * A null pointDesc becomes empty footer text.
     */
    override fun getFooterAction(): UiText = UiText.StringImpl(deliveryPlace.pointDesc.orEmpty())

    override fun describeContents(): Int = 0

    /**
     * Two wrappers are equal only when both the place and the type match; hashCode combines the
     * same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliveryPlaceWrapper) return false
        if (deliveryPlace != other.deliveryPlace) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = deliveryPlace.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String = "DeliveryPlaceWrapper(deliveryPlace=$deliveryPlace, type=$type)"

    /**
     * Writes the place first and the type's name after it; createFromParcel reads in this same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            deliveryPlace.writeToParcel(this, flags)
            writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryPlaceWrapper> {
            // enumValueOf throws if the stored name is not a DeliveryPlaceType constant.
            override fun createFromParcel(parcel: Parcel): DeliveryPlaceWrapper {
                return DeliveryPlaceWrapper(
                    deliveryPlace = DeliveryPlace.CREATOR.createFromParcel(parcel),
                    type = enumValueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<DeliveryPlaceWrapper?> = arrayOfNulls(size)
        }
    }
}

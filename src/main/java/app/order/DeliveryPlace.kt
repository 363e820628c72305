/*
 * Describes one delivery point, with its ids, description, type and value, city, urgency flag and
 * delivery days, as a Parcelable value object. The companion rebuilds an instance by reading the
 * fields in the exact order writeToParcel writes them, with a 0 or 1 flag before each nullable
 * number or Boolean. equals and hashCode cover all eleven fields, private ones included, so two
 * places with the same id but different text are unequal.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable

class DeliveryPlace(

        // delivery point id
        val id: Long?,

        // delivery point language code
        private val langCode: String? = null,

        // ordering
        private val ordering: Long? = null,

        // delivery point parent id
        val parentId: Long?,

        // delivery point description
        val pointDesc: String?,

        // delivery point type
        private val pointType: String? = null,

        // delivery point value
        private val pointValue: String? = null,

        // delivery point city id
        val plcCsCityId: Long? = null,

        // urgency is allowed
        val urgencyAllowed: Boolean? = null,

        // delivery days
        val deliveryDays: Int? = null,

        // delivery point district name
        val districtName: String? = null

) : Parcelable {

    /**
     * As a companion object named CREATOR, it is exposed on the JVM as the static CREATOR field
     * that Android looks up to unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<DeliveryPlace> {

        override fun createFromParcel(parcel: Parcel): DeliveryPlace {
            // Arguments are evaluated left to right, so each read consumes the next value written
            // by writeToParcel; reordering any argument shifts every later field.
            return DeliveryPlace(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<DeliveryPlace?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Compares every field, private ones included; one differing value such as ordering makes two
     * places unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DeliveryPlace) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.langCode != other.langCode) {
            return false
        }
        if (this.ordering != other.ordering) {
            return false
        }
        if (this.parentId != other.parentId) {
            return false
        }
        if (this.pointDesc != other.pointDesc) {
            return false
        }
        if (this.pointType != other.pointType) {
            return false
        }
        if (this.pointValue != other.pointValue) {
            return false
        }
        if (this.plcCsCityId != other.plcCsCityId) {
            return false
        }
        if (this.urgencyAllowed != other.urgencyAllowed) {
            return false
        }
        if (this.deliveryDays != other.deliveryDays) {
            return false
        }
        if (this.districtName != other.districtName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = 0
        // Folds the fields in the same order equals checks them, with each null counting as 0, so
        // equal places hash alike.
        res = res * 31 + (id?.hashCode() ?: 0)
        res = res * 31 + (langCode?.hashCode() ?: 0)
        res = res * 31 + (ordering?.hashCode() ?: 0)
        res = res * 31 + (parentId?.hashCode() ?: 0)
        res = res * 31 + (pointDesc?.hashCode() ?: 0)
        res = res * 31 + (pointType?.hashCode() ?: 0)
        res = res * 31 + (pointValue?.hashCode() ?: 0)
        res = res * 31 + (plcCsCityId?.hashCode() ?: 0)
        res = res * 31 + (urgencyAllowed?.hashCode() ?: 0)
        res = res * 31 + (deliveryDays?.hashCode() ?: 0)
        res = res * 31 + (districtName?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "DeliveryPlace(id=$id, langCode=$langCode, ordering=$ordering, parentId=$parentId, pointDesc=$pointDesc, pointType=$pointType, pointValue=$pointValue, plcCsCityId=$plcCsCityId, urgencyAllowed=$urgencyAllowed, deliveryDays=$deliveryDays, districtName=$districtName)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null number is written as a lone 0 and a present one as 1 followed by the value; for
        // example id = 5 writes 1 then 5L.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(langCode)
        if (ordering == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(ordering)
        }
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
        dest.writeString(pointDesc)
        dest.writeString(pointType)
        dest.writeString(pointValue)
        if (plcCsCityId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(plcCsCityId)
        }
        // When set, urgencyAllowed takes two ints: false writes 1 then 0 and true writes 1 then 1,
        // while null writes a single 0; the reader maps a non-zero second int back to true.
        if (urgencyAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (urgencyAllowed) 1 else 0)
        }
        if (deliveryDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryDays)
        }
        dest.writeString(districtName)
    }
}

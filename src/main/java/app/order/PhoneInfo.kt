/*
 * Holds a phone entry's numeric id and its contact value as a Parcelable, compared by value on
 * both fields. The id is required, while the contact value may be null.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable

class PhoneInfo(

        // phone id
        val id: Long,

        // phone number
        val contactValue: String?

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PhoneInfo> = PhoneInfoCreator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PhoneInfo) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.contactValue != other.contactValue) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var res = 0
        res = res * 31 + id.hashCode()
        res = res * 31 + (contactValue?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "ElreTro(id=$id, contactValue=$contactValue)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // id is a non-null Long, so it is written as a plain long with no presence flag, unlike
        // the nullable numbers in DeliveryPlace.
        dest.writeLong(id)
        dest.writeString(contactValue)
    }

    class PhoneInfoCreator : Parcelable.Creator<PhoneInfo> {

        override fun createFromParcel(source: Parcel): PhoneInfo {
            // Reads the long id first and then the string, matching the order used by
            // writeToParcel.
            return PhoneInfo(source.readLong(), source.readString())
        }

        override fun newArray(size: Int): Array<PhoneInfo?> = arrayOfNulls(size)

    }
}

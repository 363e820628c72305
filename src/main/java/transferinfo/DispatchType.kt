/*
 * Carries one dispatch type (a key, a name, an optional maximum amount and two text fields) and
 * writes it to a Parcel by hand. The four strings use writeString, and the BigDecimal is written
 * as a Serializable. DispatchTypeCreator reads the five values back in the same order, and the
 * companion CREATOR delegates to a new creator on each call.
 */
package transferinfo

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

public data class DispatchType(
    val dispatchTypeKey: String?,
    val dispatchTypeName: String?,
    val maxAmount: BigDecimal?,
    val dispatchTypeInfoText: String?,
    val dispatchTypeDescription: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dispatchTypeKey)
        dest.writeString(dispatchTypeName)
        // Parcel has no BigDecimal primitive, so the amount goes through Java serialization. A
        // null maxAmount is accepted here and read back as null through the cast to BigDecimal?.
        dest.writeSerializable(maxAmount)
        dest.writeString(dispatchTypeInfoText)
        dest.writeString(dispatchTypeDescription)
    }

    class DispatchTypeCreator : Parcelable.Creator<DispatchType> {
        override fun createFromParcel(source: Parcel): DispatchType {
            return DispatchType(
                dispatchTypeKey = source.readString(),
                dispatchTypeName = source.readString(),
                maxAmount = source.readSerializable() as BigDecimal?,
                dispatchTypeInfoText = source.readString(),
                dispatchTypeDescription = source.readString()
            )
        }

        override fun newArray(size: Int): Array<DispatchType?> {
            return arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<DispatchType> {
        override fun createFromParcel(parcel: Parcel): DispatchType {
            return DispatchTypeCreator().createFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<DispatchType?> {
            return DispatchTypeCreator().newArray(size)
        }
    }
}

/*
 * Holds a benefit's detail texts, images and link as nullable strings and makes them Parcelable:
 * writeToParcel writes the seven fields in a fixed order, and the nested creator reads them back
 * in that same order.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable

data class ActiveMitaNoDetail(
    val buttonText: String?,
    val description: String?,
    val icon: String?,
    val illustration: String?,
    private val info: String?,
    val title: String?,
    val link: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match the constructor argument order used by createFromParcel; writeString
     * keeps nulls, so a null field comes back null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(buttonText)
        out.writeString(description)
        out.writeString(icon)
        out.writeString(illustration)
        out.writeString(info)
        out.writeString(title)
        out.writeString(link)
    }

    class ActiveMitaNoDetailCreator : Parcelable.Creator<ActiveMitaNoDetail> {
        override fun createFromParcel(parcel: Parcel): ActiveMitaNoDetail {
            return ActiveMitaNoDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActiveMitaNoDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveMitaNoDetail> = ActiveMitaNoDetailCreator()
    }
}

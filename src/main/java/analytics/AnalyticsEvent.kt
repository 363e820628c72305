/*
 * Holds one analytics event's backend type, name and optional action, label and value, and makes
 * it Parcelable so it can be passed through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because a Parcel is read back strictly
 * in the order it was written.
 */
package analytics

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsEvent(
    val analyticsType: AnalyticsType = AnalyticsType.FIREBASE,
    val event: String,
    val action: String? = null,
    val label: String? = null,
    val actionValue: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written by name and read back with valueOf, so writer and reader must share
        // the same constants.
        parcel.writeString(analyticsType.name)
        parcel.writeString(event)
        parcel.writeString(action)
        parcel.writeString(label)
        parcel.writeString(actionValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnalyticsEvent> {
        override fun createFromParcel(parcel: Parcel): AnalyticsEvent {
            // Type and event are read with a non-null assertion, so a parcel lacking either one
            // throws instead of building an event.
            return AnalyticsEvent(
                AnalyticsType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<AnalyticsEvent?> {
            return arrayOfNulls(size)
        }
    }
}

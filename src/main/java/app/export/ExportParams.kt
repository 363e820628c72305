/*
 * Carries an export's account and date range across Parcel boundaries. writeToParcel writes the
 * fields in a fixed order, and the creator reads them back in that same order.
 */
package app.export

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ExportParams(
    val accountKey: Long?,
    val dateFrom: Date?,
    val dateTo: Date?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // writeLong cannot encode null, so a leading int flag (1 or 0) says whether a key follows,
        // and the creator reads the flag first.
        if (accountKey != null) {
            out.writeInt(1)
            out.writeLong(accountKey)
        } else {
            out.writeInt(0)
        }

        // Dates go through Java serialization, which also carries null; these two writes must stay
        // in the order createFromParcel reads them.
        out.writeSerializable(dateFrom)
        out.writeSerializable(dateTo)
    }

    class ExportParamsCreator : Parcelable.Creator<ExportParams> {
        override fun createFromParcel(parcel: Parcel): ExportParams {
            val accountKey: Long? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }

            return ExportParams(
                accountKey = accountKey,
                dateFrom = parcel.readSerializable() as Date?,
                dateTo = parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<ExportParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExportParams> = ExportParamsCreator()
    }
}

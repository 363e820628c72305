/*
 * Identifies a deposit period option by agreeTypeId, writes its id and two strings to Parcels in
 * declaration order, and compares options by their period string.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable

data class DepositPeriodType(
    val agreeTypeId: Long,
    val periodDescription: String?,
    val period: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(agreeTypeId)
        parcel.writeString(periodDescription)
        parcel.writeString(period)
    }

    /**
     * Matches only on period and ignores agreeTypeId and description. A null period on this side
     * never matches, even when other.period is also null.
     */
    fun isSamePeriod(other: DepositPeriodType?): Boolean {
        return other != null
                && period != null
                && period == other.period
    }

    companion object CREATOR : Parcelable.Creator<DepositPeriodType> {
        override fun createFromParcel(parcel: Parcel): DepositPeriodType {
            // Kotlin evaluates the arguments left to right, so the reads follow writeToParcel's
            // order: long, description, then period.
            return DepositPeriodType(parcel.readLong(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<DepositPeriodType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a fixed start and end timestamp as a DateRange that can travel in a Parcel and be compared
 * by value. writeToParcel and CustomDateRangeCreator must agree on field order: start first, then
 * end.
 */
package app.daterange

import android.os.Parcel
import android.os.Parcelable

/**
 * Nothing checks that start is at or below end; both values are stored as given.
 */
class CustomDateRange(override val start: Long, override val end: Long) : DateRange {

    override val startMillis: Long
        get() {
            return start
        }

    override val endMillis: Long
        get() {
            return end
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomDateRange) return false
        if (start != other.start) return false
        return end == other.end
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomDateRange(start=$start, end=$end)"
    }

    /**
     * Writes two longs, start then end; createFromParcel reads them back in that order because
     * Kotlin evaluates constructor arguments left to right.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(start)
        out.writeLong(end)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomDateRange> = CustomDateRangeCreator()
    }

    class CustomDateRangeCreator : Parcelable.Creator<CustomDateRange> {
        override fun createFromParcel(parcel: Parcel): CustomDateRange {
            return CustomDateRange(parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<CustomDateRange?> {
            return arrayOfNulls(size)
        }
    }
}

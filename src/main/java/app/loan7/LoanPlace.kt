/*
 * Makes a place record with an optional id and parent id parcelable. Each nullable Long is written
 * as an int flag and then the value. The creator reads the fields back in that same order.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable

data class LoanPlace(
        val id: Long?,
        val pointDesc: String?,
        val parentId: Long?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(pointDesc)
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(parentId)
        }
    }

    class LoanPlaceCreator : Parcelable.Creator<LoanPlace> {

        override fun createFromParcel(source: Parcel): LoanPlace {
            // Kotlin evaluates arguments from left to right, which matches the write order: the id
            // flag and value, then pointDesc, then the parentId flag and value. A flag of 0 yields
            // null.
            return LoanPlace(if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    if (source.readInt() != 0) source.readLong() else null)
        }

        override fun newArray(size: Int): Array<LoanPlace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = LoanPlaceCreator()
    }
}

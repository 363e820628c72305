/*
 * Carries an optional Long key and an optional list of SignRow through a Parcel. Both fields start
 * with a presence flag, and the list adds its size before each row is written inline in order. The
 * Parcel constructor reads everything back the same way.
 */
package signing

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SigningApplication(
        val appKey: Long?,
        val signRows: List<SignRow>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() != 0) {
                // The size read here sets how many rows are pulled next. A null list (flag 0) and
                // an empty list (flag 1, size 0) stay distinct.
                val rowssize = parcel.readInt()
                ArrayList<SignRow>(rowssize).apply {
                    for (i in 0 until rowssize) {
                        add(SignRow.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (appKey == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(appKey)
        }
        if (signRows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the rows so the reader knows where the list ends.
            parcel.writeInt(signRows.size)
            for (signRow in signRows) {
                signRow.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SigningApplication> {
        override fun createFromParcel(parcel: Parcel): SigningApplication {
            return SigningApplication(parcel)
        }

        override fun newArray(size: Int): Array<SigningApplication?> {
            return arrayOfNulls(size)
        }
    }
}

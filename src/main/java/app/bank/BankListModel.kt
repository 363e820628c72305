/*
 * Parcelable bank entry made of id, name and logo URL, so it can be passed through Android bundles
 * and intents.
 */
package app.bank

import android.os.Parcel
import android.os.Parcelable

data class BankListModel(
    val bankId: Int?,
    val bankName: String?,
    val bankLogoUrl: String?
) : Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel writes them; the first int is taken as
     * the flag, and the id int is read only when that flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the optional bank id
        if (bankId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bankId)
        }
        parcel.writeString(bankName)
        parcel.writeString(bankLogoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild single instances and arrays
     * from parcels.
     */
    companion object CREATOR : Parcelable.Creator<BankListModel> {
        override fun createFromParcel(parcel: Parcel): BankListModel {
            return BankListModel(parcel)
        }

        override fun newArray(size: Int): Array<BankListModel?> {
            return arrayOfNulls(size)
        }
    }
}

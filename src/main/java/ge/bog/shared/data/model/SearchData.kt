/*
 * Search state that can be put into a Parcel. The query may be null, and the flag is stored as an
 * int. createFromParcel must read fields in the order writeToParcel writes them.
 */
package ge.bog.shared.data.model

import android.os.Parcel
import android.os.Parcelable

data class SearchData(
    val searchQuery: String?,
    val showSearchBar: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchQuery)
        // Written as 1 or 0; any nonzero value read back becomes true.
        parcel.writeInt(if (showSearchBar) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchData> {
        override fun createFromParcel(parcel: Parcel): SearchData {
            return SearchData(
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SearchData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Groups a title, a subtitle and an optional item list into a Parcelable section that PackageModel
 * nests. The list travels as a presence int and then, if present, a count followed by each
 * PackageItem written by its own writeToParcel. The parcel constructor reverses this sequence
 * exactly.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable

data class PackageServices(
        val title: String?,
        val subTitle: String?,
        val products: MutableList<PackageItem>?

) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let {
                mutableListOf<PackageItem>().apply {
                    for(i in 0 until parcel.readInt()) {
                        add(PackageItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The nullable list is preceded by a presence flag: 0 for null, 1 for a value
        if(products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must come before the items so the reader knows how many PackageItem
            // records to consume.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageServices> {
        override fun createFromParcel(parcel: Parcel): PackageServices {
            return PackageServices(parcel)
        }

        override fun newArray(size: Int): Array<PackageServices?> {
            return arrayOfNulls(size)
        }
    }
}

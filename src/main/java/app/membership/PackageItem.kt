/*
 * Holds one item's enum fields and display strings, and makes the item Parcelable so it can be
 * written to and read back from an Android Parcel. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Each enum goes out as a presence int followed by
 * its constant name, and the six strings follow in declaration order. PackageServices nests items
 * through CREATOR.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable

data class PackageItem(
        val includeFlag: IncludeFlag?,
        val productType: BenefitType?,
        val standardCost: String?,
        val title: String?,
        val value: String?,
        val link: String?,
        val valueDescription: String?,
        val valueAdditionalDescription: String?
) : Parcelable {
    /**
     * Each takeIf reads the presence int first, and the name string is read only when that int is
     * nonzero. A null enum therefore consumes one int and no string. valueOf throws if the name
     * matches no constant.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { IncludeFlag.valueOf(parcel.readString()!!) },
            parcel.readInt().takeIf { it != 0 }?.let { BenefitType.valueOf(parcel.readString()!!) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable enums are preceded by a presence flag: 0 for null, 1 for a value
        if(includeFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(includeFlag?.name)
        }
        if(productType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(productType?.name)
        }
        // The strings must stay in this order to match the constructor's reads, and writeString
        // also accepts null.
        parcel.writeString(standardCost)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(link)
        parcel.writeString(valueDescription)
        parcel.writeString(valueAdditionalDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's unparceling code finds it, and newArray
     * returns an all-null array to be filled.
     */
    companion object CREATOR : Parcelable.Creator<PackageItem> {
        override fun createFromParcel(parcel: Parcel): PackageItem {
            return PackageItem(parcel)
        }

        override fun newArray(size: Int): Array<PackageItem?> {
            return arrayOfNulls(size)
        }
    }
}

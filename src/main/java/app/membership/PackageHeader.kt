/*
 * Holds a package header's status, color, disabled flag, price and background and makes it
 * Parcelable. writeToParcel writes the fields in a fixed order, putting a 0 or 1 presence int
 * before the nullable enum, boolean and price, and the nested creator reads them back in exactly
 * that order.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.Background

data class PackageHeader(
    val status: ActivityStatus?,
    val statusColor: String?,
    val statusDescription: String?,
    val isDisabled: Boolean?,
    val price: PackagePrice?,
    val background: Background.ColorBackground?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum travels by name; valueOf throws if a name read back matches no
            // ActivityStatus constant.
            out.writeString(status.name)
        }
        out.writeString(statusColor)
        out.writeString(statusDescription)
        if (isDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Each boolean takes two ints: false writes 1 then 0, and null writes a single 0.
            out.writeInt(if (isDisabled) 1 else 0)
        }
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            price.writeToParcel(out, flags)
        }
        // writeParcelable records the class and handles null itself, so no presence int is needed.
        out.writeParcelable(background, flags)
    }

    class PackageHeaderCreator : Parcelable.Creator<PackageHeader> {
        override fun createFromParcel(parcel: Parcel): PackageHeader {
            // Arguments are read in write order; any mismatch shifts every later read.
            return PackageHeader(
                if (parcel.readInt() == 0) null else ActivityStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) PackagePrice.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable(PackageHeader::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PackageHeader?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackageHeader> = PackageHeaderCreator()
    }
}

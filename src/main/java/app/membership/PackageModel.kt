/*
 * Top-level parcelable package description holding name strings, a required header list and an
 * optional list of services. writeToParcel writes three strings, then a header count and each
 * header, then a presence flag, and for non-null services a count followed by each service. The
 * parcel constructor reads these back in the same order and delegates each element to the nested
 * type's CREATOR. A change on one side must be mirrored on the other.
 */
package app.membership

import android.os.Parcel
import android.os.Parcelable

data class PackageModel(
        val name: String?,
        val nameDescription: String?,
        val startupBenefitsPeriod: String?,
        val headers: MutableList<PackageHeader>,
        val services: MutableList<PackageServices>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            mutableListOf<PackageHeader>().apply {
                // The range end readInt() is evaluated once, so the header count is read before
                // any header, and a count of 0 yields an empty list.
                for(i in 0 until parcel.readInt()) {
                    add(PackageHeader.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let {
                mutableListOf<PackageServices>().apply {
                    for(i in 0 until parcel.readInt()) {
                        add(PackageServices.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(nameDescription)
        parcel.writeString(startupBenefitsPeriod)
        // headers is non-null, so it gets a count with no presence flag, and an empty list writes
        // just 0.
        parcel.writeInt(headers.size)
        for(header in headers) {
            header.writeToParcel(parcel, flags)
        }
        // The nullable list is preceded by a presence flag: 0 for null, 1 for a value
        if(services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(services!!.size)
            for(service in services) {
                service.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageModel> {
        override fun createFromParcel(parcel: Parcel): PackageModel {
            return PackageModel(parcel)
        }

        override fun newArray(size: Int): Array<PackageModel?> {
            return arrayOfNulls(size)
        }
    }

}

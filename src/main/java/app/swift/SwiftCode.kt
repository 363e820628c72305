/*
 * Holds a bank's identification fields, each of which may be null, and makes them Parcelable by
 * hand. writeToParcel writes the six strings in a fixed order, and CREATOR reads them back in that
 * same order. Any new field must be written and read at matching positions.
 */
package app.swift

import android.os.Parcel
import android.os.Parcelable

data class SwiftCode(
    val swiftCode: String?,
    val bankName: String?,
    val branch: String?,
    val city: String?,
    val address: String?,
    val icon: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(swiftCode)
        writeString(bankName)
        writeString(branch)
        writeString(city)
        writeString(address)
        writeString(icon)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SwiftCode> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SwiftCode(
                swiftCode = readString(),
                bankName = readString(),
                branch = readString(),
                city = readString(),
                address = readString(),
                icon = readString()
            )
        }

        /**
         * Used when a Parcel reads a typed array; the slots start as null.
         */
        override fun newArray(size: Int): Array<SwiftCode?> = arrayOfNulls(size)
    }
}

/*
 * A filter choice with a key and a description, made Parcelable by hand. Both strings are non-null
 * and go into the parcel in declaration order.
 */
package app.ecommerce.model

import android.os.Parcel
import android.os.Parcelable

data class FilterOptionsItem(
    val key: String,
    val description: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(description)
    }

    @Suppress("UNUSED")
    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterOptionsItem> {
            override fun createFromParcel(parcel: Parcel) = FilterOptionsItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FilterOptionsItem?>(size)
        }
    }

    /**
     * The reads must follow writeToParcel's order, and the !! assertions throw if either string is
     * null.
     */
    private constructor(parcel: Parcel): this(
        key = parcel.readString()!!,
        description = parcel.readString()!!
    )
}

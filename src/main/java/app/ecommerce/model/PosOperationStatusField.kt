/*
 * Holds the status of a POS operation as a matched enum value, alongside the raw key and display
 * name it came from. create maps a key to a status, falling back to UNKNOWN. The parcel methods
 * write the enum by its constant name, then name, then key, and read them back in that same order.
 */
package app.ecommerce.model

import android.os.Parcel
import android.os.Parcelable

data class PosOperationStatusField(
    val status: PosOperationStatus,
    val name: String?,
    val key: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant name is written rather than the key, so UNKNOWN, whose key is null, still
        // reads back through valueOf.
        out.writeString(status.name)
        out.writeString(name)
        out.writeString(key)
    }

    enum class PosOperationStatus(val key: String?) {
        REVERSED("0"),
        APPROVED("1"),
        FAILED("2"),
        PERFORMED("3"),
        UNKNOWN(null),
    }

    companion object PosOperationStatusFieldFactory {
        @JvmField
        val CREATOR: Parcelable.Creator<PosOperationStatusField> =
            object : Parcelable.Creator<PosOperationStatusField> {
                override fun createFromParcel(parcel: Parcel) = PosOperationStatusField(
                    PosOperationStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<PosOperationStatusField>(size)
            }

        /**
         * Returns null only when both arguments are null. A key matching no constant, such as "7",
         * gives UNKNOWN and still keeps "7" as the key.
         */
        fun create(key: String?, name: String?): PosOperationStatusField? {
            return if (key != null || name != null) {
                val posOperationStatus =
                    PosOperationStatus.values().firstOrNull { it.key == key } ?: PosOperationStatus.UNKNOWN
                PosOperationStatusField(posOperationStatus, name, key)
            } else {
                null
            }
        }
    }
}

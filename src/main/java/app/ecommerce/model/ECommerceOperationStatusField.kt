/*
 * Pairs a parsed operation status with the raw key and display name it came from, and implements
 * Parcelable by hand. fromKeyAndValue builds instances from key and value strings, mapping any
 * unknown key to UNKNOWN while keeping that key. writeToParcel writes the enum constant's name,
 * then name, then key, and the private constructor reads them back in the same order.
 */
package app.ecommerce.model

import android.os.Parcel
import android.os.Parcelable

data class ECommerceOperationStatusField(
    val status: OperationStatus,
    val name: String?,
    val key: String?
) : Parcelable {
    /**
     * UNKNOWN has a null key, so lookups by a null key resolve to it.
     */
    enum class OperationStatus(val key: String?) {
        PERFORMED("PERFORMED"),
        PRE_AUTH("PRE_AUTH"),
        REVERSED("REVERSED"),
        PARTIAL_REVERSED("PARTIAL_REVERSED"),
        APPROVED_NOT_ACTIVATED("APPROVED_NOT_ACTIVATED"),
        REVERSE_REQUESTED("REVERSE_REQUESTED"),
        REVERSE_ACTIVATION_SUCCEED("REVERSE_ACTIVATION_SUCCEED"),
        FAILED("FAILED"),
        UNKNOWN(null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status.name)
        dest.writeString(name)
        dest.writeString(key)
    }

    /**
     * Reads in the same order writeToParcel writes. The first string is the constant's name, not
     * its key, so valueOf finds it.
     */
    private constructor(parcel: Parcel): this(
        status = OperationStatus.valueOf(parcel.readString()!!),
        name = parcel.readString(),
        key = parcel.readString()
    )

    fun getNameValue() = name

    fun getStatusItem() = status

    @Suppress("UNUSED")
    companion object  {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ECommerceOperationStatusField> {
            override fun createFromParcel(parcel: Parcel) = ECommerceOperationStatusField(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ECommerceOperationStatusField?>(size)
        }
        fun fromKeyAndValue(key: String?, value: String?): ECommerceOperationStatusField? {
            // Only when both are null is there no field; a null key with a value still gives an
            // UNKNOWN instance.
            if(key == null && value == null) return null
            return ECommerceOperationStatusField(
                status = OperationStatus.values().find { it.key == key } ?: OperationStatus.UNKNOWN,
                name = value,
                key = key
            )
        }
    }
}

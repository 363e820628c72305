/*
 * Carries one template's id, service, name, icon and entered amount across Android Parcels,
 * written and read field by field.
 */
package app.payment.template

import android.os.Parcel
import android.os.Parcelable

data class TemplateAmount(
    val serviceId: Int,
    val templateId: Long,
    val templateName: String,
    val icon: String,
    val amount: String?
) : Parcelable {

    /**
     * Order must match createFromParcel: int, long, then three strings; amount alone may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(serviceId)
        parcel.writeLong(templateId)
        parcel.writeString(templateName)
        parcel.writeString(icon)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<TemplateAmount> {
        override fun createFromParcel(parcel: Parcel): TemplateAmount {
            // Reading templateName or icon as null throws because of the non-null assertions.
            return TemplateAmount(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TemplateAmount?> {
            return arrayOfNulls(size)
        }

    }
}

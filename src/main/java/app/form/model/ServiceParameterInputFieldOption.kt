/*
 * A selectable option of a service form input that can be parcelled and gives its shown value as
 * the footer action. The id is written as a presence flag followed by the value. The constructor
 * and writeToParcel must read and write the fields in the same order.
 */
package app.form.model

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText
import ge.bog.shared.data.model.UiText.Companion.toUiText
import java.math.BigDecimal

data class ServiceParameterInputFieldOption(
    val id: Int?,
    val optionKey: String?,
    val optionValue: String?,
    val orderNumber: BigDecimal?
) : Parcelable, OperationInfo {

    /**
     * The option is listed by its shown value.
     */
    override fun getFooterAction(): UiText = optionValue?.toUiText() ?: UiText.EmptyText

    /**
     * Reads the flag first and reads the id only when the flag is nonzero, mirroring
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present id, a single 0 a missing one
        parcel.writeInt(
            if (id == null) 0 else {
                // This runs while the argument of the outer writeInt is being evaluated, so the 1
                // lands in the parcel before the id itself.
                parcel.writeInt(1)
                id
            }
        )
        parcel.writeString(optionKey)
        parcel.writeString(optionValue)
        // A null orderNumber is written as a null serializable and read back as null by the cast
        // in the constructor.
        parcel.writeSerializable(orderNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceParameterInputFieldOption> {
            override fun createFromParcel(parcel: Parcel): ServiceParameterInputFieldOption =
                ServiceParameterInputFieldOption(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ServiceParameterInputFieldOption?>(size)
        }
    }
}

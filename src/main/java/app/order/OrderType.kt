/*
 * Order type option that can be passed in a Parcel and shown as an OperationInfo row. The footer
 * is typeDescription, or empty text when it is null, and the other actions and the icon keep the
 * interface defaults.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class OrderType(
    val type: String?,
    val typeDescription: String?

): Parcelable, OperationInfo {
    override fun getActions(): List<UiText> = super.getActions()
    override fun getPrimaryAction(): UiText = super.getPrimaryAction()
    override fun getSecondaryAction(): UiText = super.getSecondaryAction()
    override fun getIcon(): Int? = super.getIcon()
    override fun getFooterAction(): UiText = typeDescription?.let { UiText.StringImpl(it) } ?: UiText.EmptyText

    override fun describeContents(): Int = 0

    /**
     * Writes type and then typeDescription, and createFromParcel reads them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(typeDescription)
    }

    companion object {
        /**
         * The static CREATOR field lets Android recreate instances from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = Creator()
    }

    class Creator : Parcelable.Creator<OrderType> {

        override fun createFromParcel(parcel: Parcel): OrderType =
            OrderType(
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
    }
}

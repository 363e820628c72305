/*
 * Card currency option that is both a Parcelable and an OperationInfo row. The currency code is
 * the secondary action and the description is the footer, and each falls back to empty text when
 * null. The primary action, other actions and the icon keep the interface defaults.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText

data class OrderCardCurrency(
    val ccy: String?,
    val useDefault: String?,
    val currencyDescription: String?
): Parcelable, OperationInfo {

    override fun getActions(): List<UiText> = super.getActions()
    override fun getPrimaryAction(): UiText = super.getPrimaryAction()
    override fun getSecondaryAction(): UiText = ccy?.let { UiText.StringImpl(it) } ?: UiText.EmptyText

    override fun getIcon(): Int? = super.getIcon()
    override fun getFooterAction(): UiText = currencyDescription?.let { UiText.StringImpl(it) } ?: UiText.EmptyText

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in the same
     * order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ccy)
        parcel.writeString(useDefault)
        parcel.writeString(currencyDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCardCurrency> = Creator()
    }

    class Creator : Parcelable.Creator<OrderCardCurrency> {

        override fun createFromParcel(parcel: Parcel): OrderCardCurrency =
            OrderCardCurrency(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<OrderCardCurrency?> = arrayOfNulls(size)
    }
}

/*
 * Pairs a country value with its description, shows the description as footer text, and parcels
 * both strings in declaration order.
 */
package app.transfer3

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText
import ge.bog.shared.data.model.UiText.Companion.toUiText

data class TransferCountry(val country: String?, val countryDesc: String?) : Parcelable, OperationInfo {
    /**
     * A null description yields UiText.EmptyText instead of text; the country value is not shown
     * here.
     */
    override fun getFooterAction(): UiText = countryDesc?.toUiText() ?: UiText.EmptyText

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(countryDesc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferCountry> {
        override fun createFromParcel(parcel: Parcel): TransferCountry {
            // Reads country first and then description, matching the write order.
            return TransferCountry(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TransferCountry?> = arrayOfNulls(size)
    }
}

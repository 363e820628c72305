/*
 * Wraps a city name, exposes it as footer text through OperationInfo, and round-trips it through a
 * Parcel as one string.
 */
package app.transfer3

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText
import ge.bog.shared.data.model.UiText.Companion.toUiText

data class TransferCity(val city: String) : Parcelable, OperationInfo {
    override fun getFooterAction(): UiText =
        city.toUiText()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferCity> {
        override fun createFromParcel(parcel: Parcel): TransferCity {
            // The city is non-null, so the read string is asserted non-null, and a null there
            // throws.
            return TransferCity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransferCity?> = arrayOfNulls(size)
    }
}

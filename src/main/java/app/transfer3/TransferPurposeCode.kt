/*
 * Holds a purpose code and its description, presents them as OperationInfo text, and parcels both
 * strings in the same order they are read back.
 */
package app.transfer3

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationInfo
import ge.bog.shared.data.model.UiText
import ge.bog.shared.data.model.UiText.Companion.toUiText

data class TransferPurposeCode(val code: String?, val description: String?) : Parcelable, OperationInfo {
    /**
     * The description fills the primary slot and the code fills the footer; either being null
     * gives UiText.EmptyText.
     */
    override fun getPrimaryAction(): UiText = description?.toUiText() ?: UiText.EmptyText
    override fun getFooterAction(): UiText = code?.toUiText() ?: UiText.EmptyText

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransferPurposeCode> {
        override fun createFromParcel(parcel: Parcel): TransferPurposeCode {
            return TransferPurposeCode(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TransferPurposeCode?> = arrayOfNulls(size)
    }
}

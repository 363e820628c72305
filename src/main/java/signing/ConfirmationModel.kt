/*
 * Carries the identifiers and code needed to confirm an operation, and is Parcelable so it can be
 * passed between Android components.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationModel(
    val operationId: String,
    val operationReference: String,
    val scaAuthCode: String,
    val tmxSessionId: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, because Parcel data has
        // no field names.
        out.writeString(operationId)
        out.writeString(operationReference)
        out.writeString(scaAuthCode)
        out.writeString(tmxSessionId)
    }

    class ConfirmationModelCreator : Parcelable.Creator<ConfirmationModel> {
        override fun createFromParcel(parcel: Parcel): ConfirmationModel {
            // The first three reads use !!, so a null in any of those slots throws. Only
            // tmxSessionId may come back null.
            return ConfirmationModel(
                operationId = parcel.readString()!!,
                operationReference = parcel.readString()!!,
                scaAuthCode = parcel.readString()!!,
                tmxSessionId = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ConfirmationModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmationModel> = ConfirmationModelCreator()
    }
}

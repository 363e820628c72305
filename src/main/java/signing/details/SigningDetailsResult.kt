/*
 * Holds the outcome parsed by SigningDetailsContract and writes it into a Parcel field by field,
 * in the same order that createFromParcel reads it back.
 */
package signing.details

import android.os.Parcel
import android.os.Parcelable
import ge.bog.signing.presentation.base.DocumentsDeletedArguments
import signing.ScaSettingsDialogInfo

data class SigningDetailsResult(
    val documentsDeletedArguments: DocumentsDeletedArguments?,
    val isSigningSuccess: Boolean,
    val scaSettingsDialogInfo: ScaSettingsDialogInfo?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag precedes documentsDeletedArguments because that field is written through its
        // own writeToParcel, which records neither a class name nor a null marker.
        if (documentsDeletedArguments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            documentsDeletedArguments.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (isSigningSuccess) 1 else 0)
        // writeParcelable records the class name and handles null itself, so scaSettingsDialogInfo
        // needs no separate flag.
        parcel.writeParcelable(scaSettingsDialogInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<SigningDetailsResult> {
        override fun createFromParcel(parcel: Parcel): SigningDetailsResult {
            val documentsDeletedArguments = if (parcel.readInt() == 0) {
                null
            } else {
                // Uses the DocumentsDeletedArguments creator directly, matching the direct
                // writeToParcel call on the write side.
                kotlinx.parcelize.parcelableCreator<DocumentsDeletedArguments>().createFromParcel(parcel)
            }

            // Any nonzero int reads as true, matching the 1 or 0 written for isSigningSuccess.
            val isSigningSuccess = parcel.readInt() != 0
            val scaSettingsDialogInfo = parcel.readParcelable<ScaSettingsDialogInfo?>(SigningDetailsResult::class.java.classLoader)

            return SigningDetailsResult(
                documentsDeletedArguments = documentsDeletedArguments,
                isSigningSuccess = isSigningSuccess,
                scaSettingsDialogInfo = scaSettingsDialogInfo
            )
        }

        override fun newArray(size: Int): Array<SigningDetailsResult?> = arrayOfNulls(size)
    }
}

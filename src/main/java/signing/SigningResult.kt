/*
 * Passes a signing outcome between Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order and the same presence markers. Every nullable
 * field except error and requestJson is preceded by an int flag, where 0 means null.
 */
package signing

import android.os.Parcel
import android.os.Parcelable
import app.banking.input.FeatureFlag

data class SigningResult(
    val error: Warning?,
    val warningLevel: FeatureFlag?,
    val signingInput: SigningInput? = null,
    val requestJson: String? = null,
    val skipOtpValidation: Boolean? = null,
    val scaSettingsDialogInfo: ScaSettingsDialogInfo? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Parcel writes a null marker itself, so no separate flag is needed here.
        out.writeParcelable(error, flags)
        if (warningLevel != null) {
            out.writeInt(1)
            // Stored by enum name; reading uses valueOf, which throws if the name no longer
            // exists.
            out.writeString(warningLevel.name)
        } else out.writeInt(0)
        if (signingInput == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            signingInput.writeToParcel(out, flags)
        }
        out.writeString(requestJson)
        if (skipOtpValidation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Two ints in total; for example, false is written as 1, 0 and null as a single 0.
            out.writeInt(if (skipOtpValidation == true) 1 else 0)
        }
        if (scaSettingsDialogInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            scaSettingsDialogInfo.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SigningResult> {
        override fun createFromParcel(parcel: Parcel): SigningResult {
            // Kotlin evaluates the arguments left to right, so each read consumes the next value
            // in exactly the order writeToParcel wrote them.
            return SigningResult(
                parcel.readParcelable(SigningResult::class.java.classLoader),
                if (parcel.readInt() == 0) null else FeatureFlag.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else SigningInput.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) ScaSettingsDialogInfo.CREATOR.createFromParcel(parcel)
                else null
            )
        }

        /**
         * Required by Parcelable.Creator; the array slots start as null.
         */
        override fun newArray(size: Int): Array<SigningResult?> = arrayOfNulls(size)

    }
}

/*
 * Gathers the inputs of a signing step and moves them through a Parcel: document kind, rows to
 * sign, transfer types, an optional auth method, signature and SMS code strings, a warning level
 * and an optional skip flag. writeToParcel and the Parcel constructor walk the fields in one fixed
 * order, so adding or reordering a field means changing both together.
 */
package signing

import android.os.Parcel
import android.os.Parcelable
import app.banking.input.AuthMethod
import app.banking.input.DocumentKind
import app.banking.input.FeatureFlag

data class SigningInput(
        val signableObjectType: DocumentKind,
        val signRowItems: List<SignRow>,
        val docTypes: List<TransferType>,
        val signatureType: AuthMethod?,
        val signature: String?,
        val smsCode: String?,
        val warningLevel: FeatureFlag,
        val skipOtpValidation: Boolean?
) : Parcelable {
    /**
     * Kind, types, method and level travel by name and come back through valueOf, so a name
     * unknown on the reader's side makes valueOf fail. A null string in a required slot throws at
     * !!.
     */
    constructor(parcel: Parcel) : this(
        DocumentKind.valueOf(parcel.readString()!!),
        parcel.readInt().let { size ->
            ArrayList<SignRow>(size).apply {
                for (i in 0 until size) {
                    this.add(SignRow.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<TransferType>(size).apply {
                for (i in 0 until size){
                    this.add(TransferType.valueOf(parcel.readString()!!))
                }
            }
        },
        if(parcel.readInt() == 0){
            null
        } else {
            AuthMethod.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
        parcel.readString(),
        FeatureFlag.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0 ){
            null
        } else {
            parcel.readInt() != 0
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signableObjectType.name)
        parcel.writeInt(signRowItems.size)
        for (signRow in signRowItems) {
            signRow.writeToParcel(parcel, flags)
        }
        parcel.writeInt(docTypes.size)
        for (docType in docTypes) {
            parcel.writeString(docType.name)
        }
        if (signatureType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(signatureType.name)
        }
        // writeString carries null itself, so these two strings need no separate flag.
        parcel.writeString(signature)
        parcel.writeString(smsCode)
        parcel.writeString(warningLevel.name)
        if (skipOtpValidation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (skipOtpValidation) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SigningInput> {
        override fun createFromParcel(parcel: Parcel): SigningInput {
            return SigningInput(parcel)
        }

        override fun newArray(size: Int): Array<SigningInput?> {
            return arrayOfNulls(size)
        }
    }

}

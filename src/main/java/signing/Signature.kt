/*
 * Bundles an AuthMethod with its SignatureAttributes and carries them through an Android Parcel.
 * The method's name is written first, then the attributes inline, and the Parcel constructor reads
 * them back in that same order.
 */
package signing

import android.os.Parcel
import android.os.Parcelable
import app.banking.input.AuthMethod

data class Signature(
        val signatureType: AuthMethod,
        val attributes: SignatureAttributes
) : Parcelable {

    /**
     * Read order must mirror writeToParcel. A null name read from the parcel throws at the !!
     * before valueOf is reached.
     */
    constructor(parcel: Parcel) : this(
            AuthMethod.valueOf(parcel.readString()!!),
            SignatureAttributes.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signatureType.name)
        attributes.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Signature(signatureType=$signatureType, attributes=$attributes)"
    }

    companion object CREATOR : Parcelable.Creator<Signature> {
        override fun createFromParcel(parcel: Parcel): Signature {
            return Signature(parcel)
        }

        override fun newArray(size: Int): Array<Signature?> {
            return arrayOfNulls(size)
        }
    }
}

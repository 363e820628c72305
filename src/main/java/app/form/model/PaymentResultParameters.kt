/*
 * A key/value string pair that can be parceled. It writes the key and then the value, and its
 * creator reads them in that order. PaymentResult nests these entries by calling writeToParcel and
 * CREATOR directly.
 */
package app.form.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentResultParameters(
    val parameterKey: String?,
    val parameterValue: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Either string may be null, and readString gives null back for it.
        parcel.writeString(parameterKey)
        parcel.writeString(parameterValue)
    }

    private class PaymentResultParametersCreator : Parcelable.Creator<PaymentResultParameters> {
        override fun createFromParcel(parcel: Parcel): PaymentResultParameters {
            return PaymentResultParameters(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PaymentResultParameters?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultParameters> = PaymentResultParametersCreator()
    }
}

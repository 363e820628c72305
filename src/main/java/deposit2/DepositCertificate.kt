/*
 * Parcelable holder for a deposit certificate's key, total principal, type description, currency
 * and maturity date. writeToParcel and DepositCertificateCreator must use the same field order,
 * because a Parcel stores values without names.
 */
package deposit2

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class DepositCertificate(
        val certificateKey: String?,
        val principalValueTotal: BigDecimal?,
        val typeDesc: String?,
        val currency: String?,
        val maturityDate: Date?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(certificateKey)
        // BigDecimal and Date are written as Serializable, so null round-trips as null and the
        // read side casts back to the nullable type.
        parcel.writeSerializable(principalValueTotal)
        parcel.writeString(typeDesc)
        parcel.writeString(currency)
        parcel.writeSerializable(maturityDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepositCertificate> = DepositCertificateCreator()
    }

    class DepositCertificateCreator : Parcelable.Creator<DepositCertificate> {
        override fun createFromParcel(parcel: Parcel): DepositCertificate {
            return DepositCertificate(
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<DepositCertificate?> {
            return arrayOfNulls(size)
        }
    }
}

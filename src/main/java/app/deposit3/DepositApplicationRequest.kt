/*
 * Carries the fields of a deposit application, all nullable and defaulting to null, and makes the
 * request Parcelable so it can be written to and rebuilt from an Android Parcel. Strings use
 * writeString. BigDecimal and Date values go through Java serialization. The optional Long uses an
 * int flag. Writing and reading are purely positional, so writeToParcel and createFromParcel must
 * stay in the same field order.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class DepositApplicationRequest(
    val prodType: String? = null,
    val prodTypeName: String? = null,
    val cibProdType: String? = null,
    val intWithPeriodType: String? = null,
    val periodTypeName: String? = null,
    val depositName: String? = null,
    val ccy: String? = null,
    val amount: BigDecimal? = null,
    val srcAcctKey: BigDecimal? = null,
    val srcAcctNo: String? = null,
    val maturityDate: Date? = null,
    val techAccountKey: BigDecimal? = null,
    val techAccountNo: String? = null,
    val intRate: BigDecimal? = null,
    val intEfRate: BigDecimal? = null,
    val irr: BigDecimal? = null,
    val agreeTypeId: Long? = null,
    val intRateGeL: BigDecimal? = null,
    val irr2: BigDecimal? = null,
    val purposeAmount: BigDecimal? = null,
    val purposeDescriptionKey: String? = null
) : Parcelable {

    /**
     * Writes fields in constructor order, and createFromParcel reads them back by position.
     * Adding, removing or reordering a field here needs the identical change there, or every later
     * value is misread or fails its cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prodType)
        parcel.writeString(prodTypeName)
        parcel.writeString(cibProdType)
        parcel.writeString(intWithPeriodType)
        parcel.writeString(periodTypeName)
        parcel.writeString(depositName)
        parcel.writeString(ccy)
        // Serializable writes also encode null, so the BigDecimal and Date fields need no separate
        // presence flag, unlike agreeTypeId.
        parcel.writeSerializable(amount)
        parcel.writeSerializable(srcAcctKey)
        parcel.writeString(srcAcctNo)
        parcel.writeSerializable(maturityDate)
        parcel.writeSerializable(techAccountKey)
        parcel.writeString(techAccountNo)
        parcel.writeSerializable(intRate)
        parcel.writeSerializable(intEfRate)
        parcel.writeSerializable(irr)
        // The nullable Long is written as a presence flag followed by its value.
        agreeTypeId?.let {
            parcel.writeInt(1)
            parcel.writeLong(agreeTypeId)
        } ?: run {
            // For a null id only the 0 flag is written, so the reader must skip readLong in that
            // case to stay aligned with the following fields.
            parcel.writeInt(0)
        }
        parcel.writeSerializable(intRateGeL)
        parcel.writeSerializable(irr2)
        parcel.writeSerializable(purposeAmount)
        parcel.writeString(purposeDescriptionKey)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static CREATOR field to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DepositApplicationRequest> {
        override fun createFromParcel(parcel: Parcel): DepositApplicationRequest {
            // Arguments mirror the write order. For agreeTypeId, a flag of 0 gives null without
            // reading a long, while a flag of 1 is followed by readLong.
            return DepositApplicationRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString()
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill when
         * unparceling arrays.
         */
        override fun newArray(size: Int): Array<DepositApplicationRequest?> {
            return arrayOfNulls(size)
        }
    }
}

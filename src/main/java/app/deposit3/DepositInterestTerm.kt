/*
 * Bundles the interest figures for a deposit term (rates, after-tax amounts and two irr values)
 * with an OperationResult, and moves them through Parcels. The seven BigDecimal values are written
 * as Serializables in declaration order and the result through writeParcelable. createFromParcel
 * reads them back positionally, so reordering the constructor parameters or the write calls on
 * only one side would assign values to the wrong fields.
 */
package app.deposit3

import android.os.Parcel
import android.os.Parcelable
import app.model.operation.OperationResult
import java.math.BigDecimal

data class DepositInterestTerm(
    val interestRate: BigDecimal?,
    val interestAfterTax: BigDecimal?,
    val irr: BigDecimal?,
    val irr2: BigDecimal?,
    val standardRate: BigDecimal?,
    val interestRateForGel: BigDecimal?,
    val standardInterestAfterTax: BigDecimal?,
    val operationResult: OperationResult?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Serializable encoding keeps a BigDecimal's scale, so 12.50 reads back as 12.50, not
        // 12.5.
        parcel.writeSerializable(interestRate)
        parcel.writeSerializable(interestAfterTax)
        parcel.writeSerializable(irr)
        parcel.writeSerializable(irr2)
        parcel.writeSerializable(standardRate)
        parcel.writeSerializable(interestRateForGel)
        parcel.writeSerializable(standardInterestAfterTax)
        // writeParcelable records the class name with the value, or a null marker, which is why
        // the read side needs a class loader to rebuild it.
        parcel.writeParcelable(operationResult, flags)
    }

    companion object CREATOR : Parcelable.Creator<DepositInterestTerm> {
        override fun createFromParcel(parcel: Parcel): DepositInterestTerm {
            // Each readSerializable cast is nullable, so a null written for any rate comes back as
            // null rather than failing the cast.
            return DepositInterestTerm(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readParcelable(DepositInterestTerm::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<DepositInterestTerm?> {
            return arrayOfNulls(size)
        }
    }
}

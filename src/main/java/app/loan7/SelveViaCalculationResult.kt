/*
 * Holds a loan calculation result (commission, keep, loan and payment amounts, currency, an
 * optional decision id and detail rows) and flattens it into an Android Parcel. Nullable
 * BigDecimals go through writeSerializable, and the Long? decisionId is preceded by an int
 * presence flag. Details follow as a count and then each row inline, through
 * SelveViaCalculationDetail's writeToParcel and CREATOR. The reads in
 * SelveViaCalculationResultCreator must match this write order exactly.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class SelveViaCalculationResult(val comisAmount: BigDecimal?, val currency: String?,
                                           val keepAmount: BigDecimal?, val loanAmount: BigDecimal?,
                                           val pmtAmount: BigDecimal?, val decisionId: Long?,
                                           val details:List<SelveViaCalculationDetail>):Parcelable{
    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(comisAmount)
        dest.writeString(currency)
        dest.writeSerializable(keepAmount)
        dest.writeSerializable(loanAmount)
        dest.writeSerializable(pmtAmount)
        // writeLong cannot mark null, so a flag comes first: an id of 42 writes 1 and then 42,
        // while null writes only 0.
        if (decisionId == null){
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            dest.writeLong(decisionId)
        }

        // The details list is non-null, so it gets no presence flag, only its size; an empty list
        // writes just 0.
        dest.writeInt(details.size)
        details.forEach { it.writeToParcel(dest,flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelveViaCalculationResult> =
            SelveViaCalculationResultCreator()
    }

    class SelveViaCalculationResultCreator : Parcelable.Creator<SelveViaCalculationResult>{
        override fun createFromParcel(parcel: Parcel): SelveViaCalculationResult {
            // Each read must follow the order used in writeToParcel, because a Parcel holds no
            // field names.
            val comissAm = parcel.readSerializable() as BigDecimal?
            val currency = parcel.readString()
            val keepAmount = parcel.readSerializable() as BigDecimal?
            val loanAmount = parcel.readSerializable() as BigDecimal?
            val pmtAmount = parcel.readSerializable() as BigDecimal?
            val decisionId = if (parcel.readInt() == 0) null else parcel.readLong()
            // The count read here sizes the list and sets how many detail rows to read; a count of
            // 0 gives an empty list.
            val detailsCount = parcel.readInt()
            val details =
                ArrayList<SelveViaCalculationDetail>(detailsCount)
            repeat(detailsCount) {

                details.add(
                    SelveViaCalculationDetail.CREATOR.createFromParcel(
                        parcel
                    )
                )

            }
            return SelveViaCalculationResult(comissAm,currency,keepAmount,loanAmount,
                pmtAmount,decisionId, details)
        }

        override fun newArray(size: Int): Array<SelveViaCalculationResult?> = arrayOfNulls(size)
    }

}

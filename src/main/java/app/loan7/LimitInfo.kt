/*
 * Carries a credit limit summary (amounts, rate strings, currency, offers and two optional checks)
 * and flattens it into an Android Parcel for passing between components. writeToParcel and
 * LimitInfoCreator.createFromParcel must handle fields in exactly the same order, since a Parcel
 * holds no field names. Nullable BigDecimals go through writeSerializable, while the nullable
 * offers list and Booleans are each preceded by an int presence flag, 0 meaning null. Each offer
 * is written inline by its own writeToParcel and read back through Offer.CREATOR.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class LimitInfo(val limit: BigDecimal?, val leftLimit: BigDecimal?, val effectiveRateShort: String?,
                     val effectiveRate: String?,
                     val ccy: String?,
                     val percent: BigDecimal?, val offers: List<Offer>?,
                     val checkDirector: Boolean?,
                     val checkLoanPermission: Boolean?) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(limit)
            writeSerializable(leftLimit)
            writeString(effectiveRateShort)
            writeString(effectiveRate)
            writeString(ccy)
            writeSerializable(percent)
            // Offers take a presence flag, then a count, then each offer inline, so an empty list
            // writes 1, 0 and comes back as an empty list rather than null.
            if(offers == null)
                writeInt(0)
            else{
                writeInt(1)
                writeInt(offers.size)
                offers.forEach { it.writeToParcel(dest,flags) }
            }
            // A Boolean? takes two ints when present and one when null: false writes 1, 0; null
            // writes only 0.
            if (checkDirector == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (checkDirector) 1 else 0)
            }

            if (checkLoanPermission == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (checkLoanPermission) 1 else 0)
            }
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitInfo> = LimitInfoCreator()
    }

    class LimitInfoCreator:Parcelable.Creator<LimitInfo>{
        /**
         * Arguments are evaluated top to bottom, which keeps the reads in the same order as the
         * writes in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = LimitInfo(
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                when(parcel.readInt()){
                    // A zero flag means offers was null, so no count follows it.
                    0 -> null
                    else -> with(parcel){
                            val size = readInt()
                            val offers = ArrayList<Offer>(size)
                            repeat(size){
                                offers.add(Offer.CREATOR.createFromParcel(this))
                            }
                            offers
                    }
                },
                if(parcel.readInt()==0) null else parcel.readInt()!=0,
                if(parcel.readInt()==0) null else parcel.readInt()!=0
        )

        override fun newArray(size: Int) = arrayOfNulls<LimitInfo>(size)
    }
}

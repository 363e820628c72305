/*
 * Holds a description and value string pair that can pass through an Android Parcel as two
 * strings. SelveViaCalculationResult writes lists of these inline through writeToParcel and reads
 * them back through CREATOR.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable

data class SelveViaCalculationDetail(val description:String?,val value:String?):Parcelable{
    override fun describeContents() = 0

    /**
     * The order description, then value must match the reads in
     * SelveViaCalculationDetailCreator.
     */
    override fun writeToParcel(dest: Parcel,  flags: Int) {
       dest.writeString(description)
       dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelveViaCalculationDetail> = SelveViaCalculationDetailCreator()
    }

    class SelveViaCalculationDetailCreator : Parcelable.Creator<SelveViaCalculationDetail>{
        /**
         * Null strings written by writeString come back as null from readString, so both nullable
         * fields keep their values when read back.
         */
        override fun createFromParcel(parcel: Parcel) =
            SelveViaCalculationDetail(parcel.readString(),parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<SelveViaCalculationDetail>(size)
    }
}

/*
 * A loan term purpose value with its description, made Parcelable by hand so it can travel in
 * bundles and intents.
 */
package app.loan7

import android.os.Parcel
import android.os.Parcelable

data class LoanTermPurpose(
    val value: String?,
    val description: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanTermPurpose> {
            // Reads the two strings in the order writeToParcel wrote them; changing the order on
            // either side would swap the fields.
            override fun createFromParcel(parcel: Parcel): LoanTermPurpose = LoanTermPurpose(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<LoanTermPurpose?> = arrayOfNulls(size)
        }
    }
}

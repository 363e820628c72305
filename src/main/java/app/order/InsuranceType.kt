/*
 * Holds one insurance option for a card order and carries it through an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: id, card
 * class, card type, commission amount, then seven strings. A nullable id or commission amount is
 * preceded by an int flag, 0 for null and 1 for present.
 */
package app.order

import android.os.Parcel
import android.os.Parcelable

data class InsuranceType(
    /*
     * An insurance type ID.
     */
    val id: Long?,
    /*
     * A card class.
     */
    val cardClass: String?,
    /*
     * A card type.
     */
    val cardType: String?,
    /*
     * An insurance commission amount.
     */
    val commisAmount: FeeAmount?,
    /*
     * A currency of the insurance commission.
     */
    val commisCcy: String?,
    /*
     * An insurance type.
     */
    val insuranceType: String?,
    /*
     * A language code.
     */
    val languageCode: String?,
    /*
     * An insurance period type.
     */
    val periodType: String?,
    /*
     * Insurance period type description.
     */
    val periodTypeDesc: String?,
    /*
     * An insurance type description.
     */
    val typeDesc: String?,
    /*
     * An insurance type name.
     */
    val typeName: String?,
) : Parcelable {

    /**
     * Reads in exactly the writeToParcel order, so reordering either side shifts every later read.
     * The flag int decides whether a long or a nested FeeAmount follows, so a null id consumes
     * only one int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readLong()
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            FeeAmount.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with id null and commisAmount present, this writes 0, the two card strings, then 1,
     * the FeeAmount data and the remaining strings. writeString carries null strings itself, so
     * strings get no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id: Long? = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(id)
        }
        parcel.writeString(cardClass)
        parcel.writeString(cardType)
        val commisAmount: FeeAmount? = commisAmount
        if (commisAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commisAmount.writeToParcel(parcel, flags)
        }
        parcel.writeString(commisCcy)
        parcel.writeString(insuranceType)
        parcel.writeString(languageCode)
        parcel.writeString(periodType)
        parcel.writeString(periodTypeDesc)
        parcel.writeString(typeDesc)
        parcel.writeString(typeName)
    }

    companion object CREATOR : Parcelable.Creator<InsuranceType> {
        override fun createFromParcel(parcel: Parcel): InsuranceType = InsuranceType(parcel)

        override fun newArray(size: Int): Array<InsuranceType?> = arrayOfNulls(size)
    }
}

/*
 * Parcelable record of one signing row. It holds identifiers, the rule and sign level, an optional
 * nested SignLevelObject, and payment details such as amount, beneficiary and sender account. The
 * parcel constructor reads all fourteen fields in exactly the order writeToParcel writes them.
 */
package signing

import android.os.Parcel
import android.os.Parcelable

data class SignRow(
    val id: Long?,
    val operator: String?,
    val referenceKey: Long?,
    val rule: String?,
    val signLevel: String?,
    val subProductCode: String?,
    val signLevelObject: SignLevelObject?,
    val amount: String?,
    val benefAcctNo: String?,
    val benefAcctBic: String?,
    val currency: String?,
    val docStatus: String?,
    val senderAcctType: String?,
    val senderAcctNo: String?
) : Parcelable {

    /**
     * Each nullable Long, and the nested object, is preceded by a presence int: 0 means null and
     * nothing follows, while 1 means the value follows. Strings need no flag because Parcel's
     * string methods encode null themselves.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SignLevelObject.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    /**
     * For example, id = 7 and referenceKey = null write 1, then 7L, then operator, then a lone 0
     * with no long, and then rule.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        writeString(operator)
        if (referenceKey == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(referenceKey)
        }
        writeString(rule)
        writeString(signLevel)
        writeString(subProductCode)
        // The nested object is written inline through its own writeToParcel instead of
        // writeParcelable, so no class name is stored. The constructor must read it back directly
        // with SignLevelObject.CREATOR, and any change to SignLevelObject's layout shifts every
        // field after it.
        if (signLevelObject == null) {
            writeInt(0)
        } else {
            writeInt(1)
            signLevelObject.writeToParcel(parcel, flags)
        }
        writeString(amount)
        writeString(benefAcctNo)
        writeString(benefAcctBic)
        writeString(currency)
        writeString(docStatus)
        writeString(senderAcctType)
        writeString(senderAcctNo)
    }

    companion object CREATOR : Parcelable.Creator<SignRow> {
        override fun createFromParcel(parcel: Parcel): SignRow {
            return SignRow(parcel)
        }

        override fun newArray(size: Int): Array<SignRow?> {
            return arrayOfNulls(size)
        }

    }
}

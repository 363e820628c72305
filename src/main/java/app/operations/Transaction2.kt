/*
 * Holds one transaction row, sends it between Android components through a Parcel and turns it
 * into a StatementEntry.Operation for statement lists. The parcel constructor reads fields in the
 * exact order writeToParcel writes them, so adding or reordering a field means changing both
 * together. The nullable isOut takes two ints in the parcel: a presence flag, then the value.
 */
package app.operations

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

data class Transaction2(
    val postDate: Date?,
    val benefName: String?,
    val amount: BigDecimal?,
    val ccy: String?,
    val entryComment: String?,
    val isOut: Boolean?,
    val icon: String?,
    val docKey: Long,
    val operationSourceType: OperationType,
    val operationTitle: String?

) : Parcelable {

    /**
     * Reads in writeToParcel's order. The enum is rebuilt from its stored name, so a null name
     * fails the !! and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        OperationType.valueOf(parcel.readString()!!),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(postDate)
        parcel.writeString(benefName)
        parcel.writeSerializable(amount)
        parcel.writeString(ccy)
        parcel.writeString(entryComment)
        // Presence flag first, then the value when present
        if (isOut == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOut) 1 else 0)
        }
        parcel.writeString(icon)
        parcel.writeLong(docKey)
        // The enum is stored by name so the parcel constructor can rebuild it with valueOf.
        parcel.writeString(operationSourceType.name)
        parcel.writeString(operationTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction2> {
        override fun createFromParcel(parcel: Parcel): Transaction2 {
            return Transaction2(parcel)
        }

        override fun newArray(size: Int): Array<Transaction2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Copies the shared fields into an Operation entry; icon and operationTitle are not carried
     * over.
     */
    fun toTransactionItem(): StatementEntry {
        return StatementEntry.Operation(
            docKey = docKey, ccy = ccy, postDate = postDate, entryComment = entryComment,
            benefName = benefName, isOut = isOut, amount = amount
            , operationSourceType = operationSourceType
        )
    }

}

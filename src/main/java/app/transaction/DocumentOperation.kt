/*
 * Models a document operation that can pass between Android components as a Parcelable.
 * Transaction has its parceling generated by Parcelize, while Operation2 writes and reads its
 * single key by hand.
 */
package app.transaction

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

///////////////////////////////////////
// ИНСТРУМЕНТЫ РАБОТЫ С ТРАНЗАКЦИЯМИ //
///////////////////////////////////////

sealed class DocumentOperation : Parcelable {
  @Parcelize
  data class Transaction(
    val docKey: Long,
    val prodGroup: ProductGroup?,
    val docDirection: DocumentDirection?
  ) : DocumentOperation()

  data class Operation2(
    val docKey: Long
  ) : DocumentOperation() {
    /**
     * Writes only docKey. createFromParcel must read the fields back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeLong(docKey)
    }

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Android rebuilds instances through a static field named CREATOR, so this companion's name
     * must stay.
     */
    companion object CREATOR : Parcelable.Creator<Operation2> {
      override fun createFromParcel(parcel: Parcel): Operation2 {
        return Operation2(parcel.readLong())
      }

      override fun newArray(size: Int): Array<Operation2?> {
        return arrayOfNulls(size)
      }
    }
  }
}

/*
 * Holds a payment transfer request and moves it through an Android Parcel, using the same scheme
 * as the conversion draft. Nullable numbers carry an int presence flag, strings are written
 * directly, and the amount is serialized. The read order in createFromParcel mirrors writeToParcel
 * field by field.
 */
package app.transfer.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

open class PaymentDraft(
  override var dockKey: Long? = null,
  override var documentVersion: Int? = null,
  val templateId: Long? = null,
  override val currency: String? = null,
  val sourceAccountKey: Long? = null,
  override val sourceAccountNumber: String? = null,
  override val beneficiaryAccountNumber: String? = null,
  override val amount: BigDecimal? = null,
  override val nomination: String? = null
) : TransferRequest() {
  /**
   * Order here is dockKey, documentVersion, templateId, currency, sourceAccountKey, then the
   * strings and amount. Currency sits between two flagged longs, so moving it changes how later
   * fields are read.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    dockKey?.let {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: parcel.writeInt(0)
    documentVersion?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    templateId?.let {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: parcel.writeInt(0)
    parcel.writeString(currency)
    sourceAccountKey?.let {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: parcel.writeInt(0)
    parcel.writeString(sourceAccountNumber)
    parcel.writeString(beneficiaryAccountNumber)
    parcel.writeSerializable(amount)
    parcel.writeString(nomination)
  }

  /**
   * createFromParcel always builds a PaymentDraft, even though the class is open.
   */
  companion object CREATOR : Parcelable.Creator<PaymentDraft> {
    override fun createFromParcel(parcel: Parcel) = PaymentDraft(
      dockKey = if (parcel.readInt() == 0) null else parcel.readLong(),
      documentVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
      templateId = if (parcel.readInt() == 0) null else parcel.readLong(),
      currency = parcel.readString(),
      sourceAccountKey = if (parcel.readInt() == 0) null else parcel.readLong(),
      sourceAccountNumber = parcel.readString(),
      beneficiaryAccountNumber = parcel.readString(),
      amount = parcel.readSerializable() as BigDecimal?,
      nomination = parcel.readString(),
    )

    /**
     * Returns an array of nulls of the requested size for the Parcel framework to fill.
     */
    override fun newArray(size: Int) = arrayOfNulls<PaymentDraft?>(size)
  }
}

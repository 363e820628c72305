/*
 * Holds the fields of a currency conversion transfer request and moves them through an Android
 * Parcel. writeToParcel and createFromParcel must write and read the fields in exactly the same
 * order. A shift in either one makes every later field read the wrong bytes. Nullable Long and Int
 * fields use a presence flag. Strings rely on writeString accepting null. BigDecimal values go
 * through Java serialization.
 */
package app.transfer.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class ConversionDraft(
  override var dockKey: Long? = null,
  override var documentVersion: Int? = null,
  val templateId: Long?,
  val sourceAccountKey: Long?,
  override val sourceAccountNumber: String?,
  val sourceCurrency: String?,
  val destinationAccountNumber: String?,
  val destinationCurrency: String?,
  override val amount: BigDecimal?,
  val rate: BigDecimal?,
  override val additionalInfo: String?,
  val amountEquivalent: BigDecimal?
) : TransferRequest() {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Presence flag: dockKey = 5 writes 1 then 5L, and null writes only 0. The reader checks the
    // flag and reads the long only when it is non-zero.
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
    sourceAccountKey?.let {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: parcel.writeInt(0)
    parcel.writeString(sourceAccountNumber)
    parcel.writeString(sourceCurrency)
    parcel.writeString(destinationAccountNumber)
    parcel.writeString(destinationCurrency)
    // writeSerializable accepts null and readSerializable returns null for it, which is why the
    // reads cast to BigDecimal?.
    parcel.writeSerializable(amount)
    parcel.writeSerializable(rate)
    parcel.writeString(additionalInfo)
    parcel.writeSerializable(amountEquivalent)
  }

  /**
   * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable requires.
   */
  companion object CREATOR : Parcelable.Creator<ConversionDraft> {
    override fun createFromParcel(parcel: Parcel) = ConversionDraft(
      dockKey = if (parcel.readInt() == 0) null else parcel.readLong(),
      documentVersion = if (parcel.readInt() == 0) null else parcel.readInt(),
      templateId = if (parcel.readInt() == 0) null else parcel.readLong(),
      sourceAccountKey = if (parcel.readInt() == 0) null else parcel.readLong(),
      sourceAccountNumber = parcel.readString(),
      sourceCurrency = parcel.readString(),
      destinationAccountNumber = parcel.readString(),
      destinationCurrency = parcel.readString(),
      amount = parcel.readSerializable() as BigDecimal?,
      rate = parcel.readSerializable() as BigDecimal?,
      additionalInfo = parcel.readString(),
      amountEquivalent = parcel.readSerializable() as BigDecimal?,
    )

    override fun newArray(size: Int) = arrayOfNulls<ConversionDraft?>(size)
  }
}

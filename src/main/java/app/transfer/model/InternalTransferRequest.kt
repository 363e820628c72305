/*
 * Holds an own-account transfer and carries it across a Parcel. The base classes read most values
 * straight from the constructor overrides; two getters pin the category and route the destination
 * number into accountNumber. writeToParcel and the CREATOR companion walk the same twelve fields
 * in the same order, so a round trip rebuilds an equal data object.
 */
package app.transfer.model

import android.os.Parcel
import android.os.Parcelable
import app.transfer3.TransferCategory
import java.math.BigDecimal

/**
 * A transfer between own accounts whose destination is the client's personal account. It goes out
 * as a transfer within the bank, to the destination account key, in the name the account lookup
 * returns.
 */
data class InternalTransferRequest(
  override var dockKey: Long? = null,
  override var documentVersion: Int? = null,
  override val templateId: Long?,
  override val currency: String?,
  override val sourceAccountKey: Long?,
  override val sourceAccountNumber: String?,
  override val destinationAccountKey: Long?,
  val destinationAccountNumber: String?,
  val destinationCurrency: String?,
  override val amount: BigDecimal?,
  override val nomination: String?,
  override val recipientName: String? = null
) : OtherAccountTransferInfo() {
  /**
   * Fixed for every instance, so the category never depends on what the form picked.
   */
  override val category: TransferCategory get() = TransferCategory.WITHIN_BANK
  /**
   * Routed through accountNumber so the base class's beneficiaryAccountNumber reports the
   * destination account number.
   */
  override val accountNumber: String? get() = destinationAccountNumber

  /**
   * The order here is the wire format: each read in createFromParcel takes the next value, so
   * adding, removing or moving a write without the matching read shifts every later field.
   * Nullable Long and Int go through writeValue, which records a type tag and keeps null; the
   * amount is written as a Serializable, so a null BigDecimal also survives.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(dockKey)
    parcel.writeValue(documentVersion)
    parcel.writeValue(templateId)
    parcel.writeString(currency)
    parcel.writeValue(sourceAccountKey)
    parcel.writeString(sourceAccountNumber)
    parcel.writeValue(destinationAccountKey)
    parcel.writeString(destinationAccountNumber)
    parcel.writeString(destinationCurrency)
    parcel.writeSerializable(amount)
    parcel.writeString(nomination)
    parcel.writeString(recipientName)
  }

  companion object CREATOR : Parcelable.Creator<InternalTransferRequest> {
    private val loader: ClassLoader? = InternalTransferRequest::class.java.classLoader

    /**
     * Reads must follow writeToParcel's order exactly; a cast throws ClassCastException when a
     * value of another type sits at that position.
     */
    override fun createFromParcel(parcel: Parcel) = InternalTransferRequest(
      dockKey = parcel.readValue(loader) as Long?,
      documentVersion = parcel.readValue(loader) as Int?,
      templateId = parcel.readValue(loader) as Long?,
      currency = parcel.readString(),
      sourceAccountKey = parcel.readValue(loader) as Long?,
      sourceAccountNumber = parcel.readString(),
      destinationAccountKey = parcel.readValue(loader) as Long?,
      destinationAccountNumber = parcel.readString(),
      destinationCurrency = parcel.readString(),
      amount = parcel.readSerializable() as BigDecimal?,
      nomination = parcel.readString(),
      recipientName = parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<InternalTransferRequest?>(size)
  }
}

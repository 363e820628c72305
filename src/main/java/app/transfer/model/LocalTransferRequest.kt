/*
 * Keeps a transfer to another account, within the bank or to another bank, and moves it across a
 * Parcel. It overrides the base class's optional fields straight from the constructor, so bank
 * code, commission account, dispatch type and attachments reach readers of
 * OtherAccountTransferInfo as given. The category travels as its enum name and is rebuilt with
 * valueOf; attachment ids travel as a string list. writeToParcel and CREATOR must list the
 * eighteen fields in one order.
 */
package app.transfer.model

import android.os.Parcel
import android.os.Parcelable
import app.transfer3.TransferCategory
import java.math.BigDecimal

/**
 * A transfer from the form for another account, within the bank or to another bank in Georgia
 * ([category] is the operation type the recipient step validated). The recipient account is the
 * number typed on the recipient step; name and identification number are the ones on the form.
 */
data class LocalTransferRequest(
  override var dockKey: Long? = null,
  override var documentVersion: Int? = null,
  override val category: TransferCategory,
  override val templateId: Long?,
  override val currency: String?,
  override val sourceAccountKey: Long?,
  override val sourceAccountNumber: String?,
  override val accountNumber: String?,
  override val recipientName: String?,
  override val beneficiaryInn: String?,
  override val beneficiaryBankCode: String?,
  override val commissionAccountKey: Long?,
  override val commissionAccountNumber: String?,
  override val dispatchType: String?,
  override val amount: BigDecimal?,
  override val nomination: String?,
  override val additionalInfo: String?,
  override val attachmentIds: List<String>
) : OtherAccountTransferInfo() {

  /**
   * Every write has a read at the same position in createFromParcel; changing one side alone
   * misreads all the fields after it.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(dockKey)
    parcel.writeValue(documentVersion)
    // Written by name, so the enum constant is rebuilt with valueOf on the other side.
    parcel.writeString(category.name)
    parcel.writeValue(templateId)
    parcel.writeString(currency)
    parcel.writeValue(sourceAccountKey)
    parcel.writeString(sourceAccountNumber)
    parcel.writeString(accountNumber)
    parcel.writeString(recipientName)
    parcel.writeString(beneficiaryInn)
    parcel.writeString(beneficiaryBankCode)
    // Nullable Long goes through writeValue so null comes back as null, not zero.
    parcel.writeValue(commissionAccountKey)
    parcel.writeString(commissionAccountNumber)
    parcel.writeString(dispatchType)
    parcel.writeSerializable(amount)
    parcel.writeString(nomination)
    parcel.writeString(additionalInfo)
    // attachmentIds is a non-null Kotlin list, so a real list is always written, even when it has
    // no entries.
    parcel.writeStringList(attachmentIds)
  }

  companion object CREATOR : Parcelable.Creator<LocalTransferRequest> {
    private val loader: ClassLoader? = LocalTransferRequest::class.java.classLoader

    /**
     * Reads mirror writeToParcel field by field; a null category name fails the !! with
     * NullPointerException, and a name with no matching constant makes valueOf throw
     * IllegalArgumentException.
     */
    override fun createFromParcel(parcel: Parcel) = LocalTransferRequest(
      dockKey = parcel.readValue(loader) as Long?,
      documentVersion = parcel.readValue(loader) as Int?,
      category = TransferCategory.valueOf(parcel.readString()!!),
      templateId = parcel.readValue(loader) as Long?,
      currency = parcel.readString(),
      sourceAccountKey = parcel.readValue(loader) as Long?,
      sourceAccountNumber = parcel.readString(),
      accountNumber = parcel.readString(),
      recipientName = parcel.readString(),
      beneficiaryInn = parcel.readString(),
      beneficiaryBankCode = parcel.readString(),
      commissionAccountKey = parcel.readValue(loader) as Long?,
      commissionAccountNumber = parcel.readString(),
      dispatchType = parcel.readString(),
      amount = parcel.readSerializable() as BigDecimal?,
      nomination = parcel.readString(),
      additionalInfo = parcel.readString(),
      attachmentIds = parcel.createStringArrayList().orEmpty()
    )

    /**
     * Array slots start as null; the framework fills them when unparcelling arrays.
     */
    override fun newArray(size: Int) = arrayOfNulls<LocalTransferRequest?>(size)
  }
}

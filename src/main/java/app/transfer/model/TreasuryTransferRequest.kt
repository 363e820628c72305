/*
 * Holds a treasury payment under the form's own field names and exposes them through the names
 * OtherAccountTransferInfo and TransferRequest read. Nine getters rename fields such as
 * transferTypeKey, lastAccountKey, receiverBIC and transferAmount to the base names; the source
 * account, identification numbers, commission account and payer details override directly from the
 * constructor. The base class then derives beneficiaryAccountNumber and beneficiaryName from
 * accountNumber and recipientName. writeToParcel and CREATOR move the nineteen constructor fields
 * in one shared order.
 */
package app.transfer.model

import android.os.Parcel
import android.os.Parcelable
import app.transfer3.TransferCategory
import java.math.BigDecimal

/**
 * A payment to the treasury: it goes out as a transfer within Georgia to the treasury account
 * [destinationAccountNumber] at the bank [receiverBIC], with the payment code as its nomination and
 * the payer's name and identification number. [lastAccountKey] is the template the form was opened
 * from, if any.
 */
data class TreasuryTransferRequest(
  override var dockKey: Long? = null,
  override var documentVersion: Int? = null,
  val transferTypeKey: TransferCategory,
  val lastAccountKey: Long?,
  override val sourceAccountKey: Long?,
  override val sourceAccountNumber: String?,
  val destinationAccountNumber: String?,
  val destinationAccountName: String?,
  override val beneficiaryInn: String?,
  val transferAmount: BigDecimal?,
  val transferCurrency: String?,
  val transferComment: String?,
  val paymentCode: String?,
  val receiverBIC: String?,
  val dispatchTypeKey: String?,
  override val commissionAccountKey: Long?,
  override val commissionAccountNumber: String?,
  override val payerName: String?,
  override val payerInn: String?
) : OtherAccountTransferInfo() {
  /**
   * category is whatever transferTypeKey holds, so the parcel stores only transferTypeKey and the
   * category follows it after unparcelling.
   */
  override val category: TransferCategory get() = transferTypeKey
  /**
   * templateId comes from lastAccountKey; a null key means no template.
   */
  override val templateId: Long? get() = lastAccountKey
  /**
   * The base class's beneficiaryAccountNumber reads accountNumber, so this chain reports
   * destinationAccountNumber as the beneficiary account.
   */
  override val accountNumber: String? get() = destinationAccountNumber
  /**
   * Likewise, beneficiaryName resolves through recipientName to destinationAccountName.
   */
  override val recipientName: String? get() = destinationAccountName
  /**
   * The bank code readers see is receiverBIC.
   */
  override val beneficiaryBankCode: String? get() = receiverBIC
  override val dispatchType: String? get() = dispatchTypeKey
  /**
   * amount and currency come from the transfer fields, since the constructor names differ from the
   * base ones.
   */
  override val amount: BigDecimal? get() = transferAmount
  override val currency: String? get() = transferCurrency
  /**
   * additionalInfo carries the comment the form collected.
   */
  override val additionalInfo: String? get() = transferComment
  override val nomination: String? get() = paymentCode

  /**
   * Only the constructor fields are written, never the derived getters; their order is the format
   * createFromParcel reads back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(dockKey)
    parcel.writeValue(documentVersion)
    // Stored by enum name, so createFromParcel can rebuild it with valueOf.
    parcel.writeString(transferTypeKey.name)
    parcel.writeValue(lastAccountKey)
    parcel.writeValue(sourceAccountKey)
    parcel.writeString(sourceAccountNumber)
    parcel.writeString(destinationAccountNumber)
    parcel.writeString(destinationAccountName)
    parcel.writeString(beneficiaryInn)
    // As a Serializable, a null amount stays null and a present one keeps its scale.
    parcel.writeSerializable(transferAmount)
    parcel.writeString(transferCurrency)
    parcel.writeString(transferComment)
    parcel.writeString(paymentCode)
    parcel.writeString(receiverBIC)
    parcel.writeString(dispatchTypeKey)
    // writeValue keeps a null commission key null instead of turning it into zero.
    parcel.writeValue(commissionAccountKey)
    parcel.writeString(commissionAccountNumber)
    parcel.writeString(payerName)
    parcel.writeString(payerInn)
  }

  companion object CREATOR : Parcelable.Creator<TreasuryTransferRequest> {
    private val loader: ClassLoader? = TreasuryTransferRequest::class.java.classLoader

    /**
     * Reads run in exactly the write order; transferTypeKey needs a non-null stored name, or the
     * !! throws NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel) = TreasuryTransferRequest(
      dockKey = parcel.readValue(loader) as Long?,
      documentVersion = parcel.readValue(loader) as Int?,
      transferTypeKey = TransferCategory.valueOf(parcel.readString()!!),
      lastAccountKey = parcel.readValue(loader) as Long?,
      sourceAccountKey = parcel.readValue(loader) as Long?,
      sourceAccountNumber = parcel.readString(),
      destinationAccountNumber = parcel.readString(),
      destinationAccountName = parcel.readString(),
      beneficiaryInn = parcel.readString(),
      transferAmount = parcel.readSerializable() as BigDecimal?,
      transferCurrency = parcel.readString(),
      transferComment = parcel.readString(),
      paymentCode = parcel.readString(),
      receiverBIC = parcel.readString(),
      dispatchTypeKey = parcel.readString(),
      commissionAccountKey = parcel.readValue(loader) as Long?,
      commissionAccountNumber = parcel.readString(),
      payerName = parcel.readString(),
      payerInn = parcel.readString()
    )

    /**
     * Array slots start as null until the framework fills them.
     */
    override fun newArray(size: Int) = arrayOfNulls<TreasuryTransferRequest?>(size)
  }
}

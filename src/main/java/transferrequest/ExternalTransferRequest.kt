/*
 * Carries one external transfer form, exposes its fields under the names OtherAccountTransferInfo
 * expects, and moves between Android components as a Parcelable. writeToParcel writes the fourteen
 * constructor values in one fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order. Any field added to, removed from or moved in one must be changed the same way in the
 * other.
 */
package transferrequest

import android.os.Parcel
import android.os.Parcelable
import app.transfer.model.OtherAccountTransferInfo
import app.transfer3.TransferCategory
import java.math.BigDecimal

/**
 * A transfer to an account found by the recipient's identification number: the recipient account is
 * known by its key, not by a number typed on the form, and the name and identification number are
 * the ones the lookup returned. accountKey is the template the form was opened from, if any.
 */
data class ExternalTransferRequest(
  override var dockKey: Long? = null,
  override var documentVersion: Int? = null,
  val accountKey: Long?,
  val transferType: TransferCategory,
  override val sourceAccountKey: Long?,
  override val sourceAccountNumber: String?,
  override val destinationAccountKey: Long?,
  val swiftCode: String?,
  override val beneficiaryName: String?,
  override val beneficiaryInn: String?,
  override val amount: BigDecimal?,
  override val currency: String?,
  override val additionalInfo: String?,
  override val nomination: String?
) : OtherAccountTransferInfo() {
  override val category: TransferCategory get() = transferType
  override val templateId: Long? get() = accountKey
  /**
   * Null whatever the fields hold, because no constructor value feeds the base class's account
   * number.
   */
  override val accountNumber: String? get() = null
  override val recipientName: String? get() = beneficiaryName
  /**
   * An empty code is reported as null, the same as a missing one, so a blank form field and an
   * absent one look alike to readers.
   */
  override val beneficiaryBankCode: String? get() = swiftCode?.takeIf { it.isNotEmpty() }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Nullable Long and Int values go through writeValue, which records a type tag, so a null
    // comes back as null.
    parcel.writeValue(dockKey)
    parcel.writeValue(documentVersion)
    parcel.writeValue(accountKey)
    // The enum travels by name, so renaming a constant makes valueOf throw when reading a parcel
    // written under the old name.
    parcel.writeString(transferType.name)
    parcel.writeValue(sourceAccountKey)
    parcel.writeString(sourceAccountNumber)
    parcel.writeValue(destinationAccountKey)
    parcel.writeString(swiftCode)
    parcel.writeString(beneficiaryName)
    parcel.writeString(beneficiaryInn)
    // BigDecimal is Serializable, so amount round-trips with its scale, and a null stays null.
    parcel.writeSerializable(amount)
    parcel.writeString(currency)
    parcel.writeString(additionalInfo)
    parcel.writeString(nomination)
  }

  companion object CREATOR : Parcelable.Creator<ExternalTransferRequest> {
    private val loader: ClassLoader? = ExternalTransferRequest::class.java.classLoader

    /**
     * The !! on the type name throws only if the string is null, which writeToParcel cannot
     * produce because transferType is non-null.
     */
    override fun createFromParcel(parcel: Parcel) = ExternalTransferRequest(
      dockKey = parcel.readValue(loader) as Long?,
      documentVersion = parcel.readValue(loader) as Int?,
      accountKey = parcel.readValue(loader) as Long?,
      transferType = TransferCategory.valueOf(parcel.readString()!!),
      sourceAccountKey = parcel.readValue(loader) as Long?,
      sourceAccountNumber = parcel.readString(),
      destinationAccountKey = parcel.readValue(loader) as Long?,
      swiftCode = parcel.readString(),
      beneficiaryName = parcel.readString(),
      beneficiaryInn = parcel.readString(),
      amount = parcel.readSerializable() as BigDecimal?,
      currency = parcel.readString(),
      additionalInfo = parcel.readString(),
      nomination = parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<ExternalTransferRequest?>(size)
  }
}

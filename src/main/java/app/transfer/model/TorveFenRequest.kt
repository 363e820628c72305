/*
 * Holds a foreign transfer with its own field names and maps them onto the names TransferRequest
 * readers expect. It extends TransferRequest directly, so category, templateId and the other
 * foreign fields are plain properties and not overrides. Five getters translate IBAN, recipient
 * account, name, description and reference into the base names; currency, purpose and amount
 * override directly. writeToParcel and CREATOR carry all thirty fields in one matching order, with
 * the category as its enum name and documents as a string list.
 */
package app.transfer.model

import android.os.Parcel
import android.os.Parcelable
import app.transfer3.TransferCategory
import java.math.BigDecimal

/**
 * A foreign (SWIFT) transfer as the foreign form fills it; documents are the ids of the uploaded
 * attachments.
 */
data class TorveFenRequest(
  override var dockKey: Long? = null,
  override var documentVersion: Int? = null,
  val category: TransferCategory,
  val templateId: Long?,
  val dispatchTypeKey: String?,
  val commissionAccountKey: Long?,
  val commissionAccountIban: String?,
  val recipientAddress: String?,
  override val currency: String?,
  val swiftCode: String?,
  val description: String?,
  val countryCode: String?,
  val countryName: String?,
  val bankName: String?,
  val recipientAccount: String?,
  val correspondentBank: String?,
  override val purpose: String?,
  val purposeCurrency: String?,
  override val amount: BigDecimal?,
  val sourceAccountIban: String?,
  val recipientAccountNumber: String?,
  val recipientName: String?,
  val reference: String?,
  val sourceAccountKey: Long?,
  val documents: List<String>,
  val beneficiaryBankAddress: String? = null,
  val intermediaryBankSwift: String? = null,
  val extraDetails: String? = null,
  val recipientCity: String? = null,
  val reportingCode: String? = null
) : TransferRequest() {
  /**
   * The source account is known by IBAN here, and that is what the base field reports.
   */
  override val sourceAccountNumber: String? get() = sourceAccountIban
  /**
   * Prefers recipientAccount; only when it is null does recipientAccountNumber show. With
   * recipientAccount null and recipientAccountNumber set, the account number is reported.
   */
  override val beneficiaryAccountNumber: String? get() = recipientAccount ?: recipientAccountNumber
  override val beneficiaryName: String? get() = recipientName
  /**
   * The base nomination shows the form's description text.
   */
  override val nomination: String? get() = description
  /**
   * The base additionalInfo shows the reference entered on the form.
   */
  override val additionalInfo: String? get() = reference

  /**
   * The write order is the parcel format, and createFromParcel reads the same sequence; the five
   * fields with defaults come last, after documents.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeValue(dockKey)
    parcel.writeValue(documentVersion)
    // Stored by name so valueOf can rebuild the constant; the category is never null here.
    parcel.writeString(category.name)
    parcel.writeValue(templateId)
    parcel.writeString(dispatchTypeKey)
    // writeValue keeps a null key null across the parcel.
    parcel.writeValue(commissionAccountKey)
    parcel.writeString(commissionAccountIban)
    parcel.writeString(recipientAddress)
    parcel.writeString(currency)
    parcel.writeString(swiftCode)
    parcel.writeString(description)
    parcel.writeString(countryCode)
    parcel.writeString(countryName)
    parcel.writeString(bankName)
    parcel.writeString(recipientAccount)
    parcel.writeString(correspondentBank)
    parcel.writeString(purpose)
    parcel.writeString(purposeCurrency)
    // Written as a Serializable so both a null amount and the BigDecimal's scale survive the round
    // trip.
    parcel.writeSerializable(amount)
    parcel.writeString(sourceAccountIban)
    parcel.writeString(recipientAccountNumber)
    parcel.writeString(recipientName)
    parcel.writeString(reference)
    parcel.writeValue(sourceAccountKey)
    // documents is non-null, so a real list is always written and read back, even when it has no
    // entries.
    parcel.writeStringList(documents)
    parcel.writeString(beneficiaryBankAddress)
    parcel.writeString(intermediaryBankSwift)
    parcel.writeString(extraDetails)
    parcel.writeString(recipientCity)
    parcel.writeString(reportingCode)
  }

  companion object CREATOR : Parcelable.Creator<TorveFenRequest> {
    private val loader: ClassLoader? = TorveFenRequest::class.java.classLoader

    /**
     * Every read lines up with a write above; moving one field on only one side puts the wrong
     * value, or a wrong type, into every later field. A null category name fails the !! with
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel) = TorveFenRequest(
      dockKey = parcel.readValue(loader) as Long?,
      documentVersion = parcel.readValue(loader) as Int?,
      category = TransferCategory.valueOf(parcel.readString()!!),
      templateId = parcel.readValue(loader) as Long?,
      dispatchTypeKey = parcel.readString(),
      commissionAccountKey = parcel.readValue(loader) as Long?,
      commissionAccountIban = parcel.readString(),
      recipientAddress = parcel.readString(),
      currency = parcel.readString(),
      swiftCode = parcel.readString(),
      description = parcel.readString(),
      countryCode = parcel.readString(),
      countryName = parcel.readString(),
      bankName = parcel.readString(),
      recipientAccount = parcel.readString(),
      correspondentBank = parcel.readString(),
      purpose = parcel.readString(),
      purposeCurrency = parcel.readString(),
      amount = parcel.readSerializable() as BigDecimal?,
      sourceAccountIban = parcel.readString(),
      recipientAccountNumber = parcel.readString(),
      recipientName = parcel.readString(),
      reference = parcel.readString(),
      sourceAccountKey = parcel.readValue(loader) as Long?,
      documents = parcel.createStringArrayList().orEmpty(),
      beneficiaryBankAddress = parcel.readString(),
      intermediaryBankSwift = parcel.readString(),
      extraDetails = parcel.readString(),
      recipientCity = parcel.readString(),
      reportingCode = parcel.readString()
    )

    /**
     * Array slots start as null until the framework fills them.
     */
    override fun newArray(size: Int) = arrayOfNulls<TorveFenRequest?>(size)
  }
}

/*
 * Turns one GraphQL fragment on a TransferForeign object into a Kotlin value and back. The
 * companion's fields array is the single shared schema: map reads the response in that array's
 * order to build an instance, and marshaller writes an instance out in the same order. Both
 * methods reach each field by its array index, so the array, the constructor parameters and the
 * fragment text in queryDocument must list the same 23 selections in the same order. Apart from
 * __typename, every field is nullable.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal

/**
 * Holds one fragment result. Only __typename is non-null; any other property stays null when the
 * response omits it or sends null. The amount property is a BigDecimal, and the two account keys
 * are Longs.
 */
data class TransferForeignDetails(
  val __typename: String,
  val additionalInformation: String?,
  val amount: BigDecimal?,
  val beneficiaryAccountNumber: String?,
  val beneficiaryActualCountryCode: String?,
  val beneficiaryBank: String?,
  val beneficiaryBankCode: String?,
  val beneficiaryInn: String?,
  val beneficiaryName: String?,
  val beneficiaryRegistrationCountryCode: String?,
  val charges: String?,
  val comissionAccountKey: Long?,
  val comissionAccountNumber: String?,
  val currency: String?,
  val dispatchType: String?,
  val intermediaryBank: String?,
  val paymentDetail: String?,
  val recipientAddress: String?,
  val recipientCity: String?,
  val regReportingName: String?,
  val regReportingValue: String?,
  val sourceAccountKey: Long?,
  val sourceAccountNumber: String?
) {
  /**
   * Writes each property back into a response writer, using the same fields entry that map reads
   * it from. This lets an instance built by map be written out again, for example to a cache or a
   * serialized response.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
    writer.writeString(fields[0], this.__typename)
    writer.writeString(fields[1], this.additionalInformation)
    // The cast works only because fields[2] was built with forCustomType. If the array order
    // changed and a plain string field landed at this index, the cast would throw
    // ClassCastException.
    writer.writeCustom(fields[2] as ResponseField.CustomTypeField, this.amount)
    writer.writeString(fields[3], this.beneficiaryAccountNumber)
    writer.writeString(fields[4], this.beneficiaryActualCountryCode)
    writer.writeString(fields[5], this.beneficiaryBank)
    writer.writeString(fields[6], this.beneficiaryBankCode)
    writer.writeString(fields[7], this.beneficiaryInn)
    writer.writeString(fields[8], this.beneficiaryName)
    writer.writeString(fields[9], this.beneficiaryRegistrationCountryCode)
    writer.writeString(fields[10], this.charges)
    // Index 11 is the commission account key, declared with GraphType.LONGGRAPHTYPE. It goes
    // through the custom-type path rather than writeString, so its Long value is converted by that
    // type's mapping.
    writer.writeCustom(fields[11] as ResponseField.CustomTypeField, this.comissionAccountKey)
    writer.writeString(fields[12], this.comissionAccountNumber)
    writer.writeString(fields[13], this.currency)
    writer.writeString(fields[14], this.dispatchType)
    writer.writeString(fields[15], this.intermediaryBank)
    writer.writeString(fields[16], this.paymentDetail)
    writer.writeString(fields[17], this.recipientAddress)
    writer.writeString(fields[18], this.recipientCity)
    writer.writeString(fields[19], this.regReportingName)
    writer.writeString(fields[20], this.regReportingValue)
    // Index 21 pairs with the source account key, which is also a LONGGRAPHTYPE custom field, so
    // its cast has the same ordering requirement as indices 2 and 11.
    writer.writeCustom(fields[21] as ResponseField.CustomTypeField, this.sourceAccountKey)
    writer.writeString(fields[22], this.sourceAccountNumber)
  }

  /**
   * Named Mapper so callers can write TransferForeignDetails.Mapper.map(reader). It also owns the
   * private schema that both directions share.
   */
  companion object Mapper {
    /**
     * The fourth argument of each factory is the optional flag: false for __typename and true for
     * the other 22 entries. The three forCustomType entries (indices 2, 11 and 21) carry the
     * GraphType that governs their conversion. Inserting an entry shifts every later index that
     * map and marshaller use.
     */
    private val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("additionalInformation", "additionalInformation", null, true, null),
      ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
      ResponseField.forString("beneficiaryAccountNumber", "beneficiaryAccountNumber", null, true, null),
      ResponseField.forString("beneficiaryActualCountryCode", "beneficiaryActualCountryCode", null, true,
      null), ResponseField.forString("beneficiaryBank", "beneficiaryBank", null, true, null),
      ResponseField.forString("beneficiaryBankCode", "beneficiaryBankCode", null, true, null),
      ResponseField.forString("beneficiaryInn", "beneficiaryInn", null, true, null),
      ResponseField.forString("beneficiaryName", "beneficiaryName", null, true, null),
      ResponseField.forString("beneficiaryRegistrationCountryCode",
      "beneficiaryRegistrationCountryCode", null, true, null), ResponseField.forString("charges",
      "charges", null, true, null), ResponseField.forCustomType("comissionAccountKey", "comissionAccountKey",
      null, true, GraphType.LONGGRAPHTYPE, null), ResponseField.forString("comissionAccountNumber",
      "comissionAccountNumber", null, true, null), ResponseField.forString("currency", "currency", null,
      true, null), ResponseField.forString("dispatchType", "dispatchType", null, true, null),
      ResponseField.forString("intermediaryBank", "intermediaryBank", null, true, null),
      ResponseField.forString("paymentDetail", "paymentDetail", null, true, null),
      ResponseField.forString("recipientAddress", "recipientAddress", null, true, null),
      ResponseField.forString("recipientCity", "recipientCity", null, true, null),
      ResponseField.forString("regReportingName", "regReportingName", null, true, null),
      ResponseField.forString("regReportingValue", "regReportingValue", null, true, null),
      ResponseField.forCustomType("sourceAccountKey", "sourceAccountKey", null, true,
      GraphType.LONGGRAPHTYPE, null), ResponseField.forString("sourceAccountNumber",
      "sourceAccountNumber", null, true, null))

    /**
     * The fragment as GraphQL text, selecting exactly the names in fields and in the same order,
     * on the TransferForeign type.
     */
    private val queryDocument: String = "fragment transferForeignDetails on TransferForeign {\n" +
        "  __typename\n" +
        "  additionalInformation\n" +
        "  amount\n" +
        "  beneficiaryAccountNumber\n" +
        "  beneficiaryActualCountryCode\n" +
        "  beneficiaryBank\n" +
        "  beneficiaryBankCode\n" +
        "  beneficiaryInn\n" +
        "  beneficiaryName\n" +
        "  beneficiaryRegistrationCountryCode\n" +
        "  charges\n" +
        "  comissionAccountKey\n" +
        "  comissionAccountNumber\n" +
        "  currency\n" +
        "  dispatchType\n" +
        "  intermediaryBank\n" +
        "  paymentDetail\n" +
        "  recipientAddress\n" +
        "  recipientCity\n" +
        "  regReportingName\n" +
        "  regReportingValue\n" +
        "  sourceAccountKey\n" +
        "  sourceAccountNumber\n" +
        "}"

    /**
     * Reads each field positionally through fields, then builds the instance with named arguments,
     * so a reordered constructor would still get the right values.
     */
    fun map(reader: ResponseReader): TransferForeignDetails = reader.run {
      // Because __typename is declared non-optional, !! throws NullPointerException if the reader
      // returns null here instead of building a half-empty object.
      val __typename = readString(fields[0])!!
      val additionalInformation = readString(fields[1])
      // Reads the decimal amount through the DECIMAL custom-type mapping. A missing or null amount
      // yields null rather than an exception.
      val amount = readCustomType<BigDecimal>(fields[2] as ResponseField.CustomTypeField)
      val beneficiaryAccountNumber = readString(fields[3])
      val beneficiaryActualCountryCode = readString(fields[4])
      val beneficiaryBank = readString(fields[5])
      val beneficiaryBankCode = readString(fields[6])
      val beneficiaryInn = readString(fields[7])
      val beneficiaryName = readString(fields[8])
      val beneficiaryRegistrationCountryCode = readString(fields[9])
      val charges = readString(fields[10])
      // Both account keys are read as Long custom types. Reading them with readString would bypass
      // the LONGGRAPHTYPE conversion.
      val comissionAccountKey = readCustomType<Long>(fields[11] as ResponseField.CustomTypeField)
      val comissionAccountNumber = readString(fields[12])
      val currency = readString(fields[13])
      val dispatchType = readString(fields[14])
      val intermediaryBank = readString(fields[15])
      val paymentDetail = readString(fields[16])
      val recipientAddress = readString(fields[17])
      val recipientCity = readString(fields[18])
      val regReportingName = readString(fields[19])
      val regReportingValue = readString(fields[20])
      val sourceAccountKey = readCustomType<Long>(fields[21] as ResponseField.CustomTypeField)
      val sourceAccountNumber = readString(fields[22])
      // Each local value maps one-to-one onto a property. Since no defaults are applied, a null
      // read stays null in the result.
      TransferForeignDetails(
        __typename = __typename,
        additionalInformation = additionalInformation,
        amount = amount,
        beneficiaryAccountNumber = beneficiaryAccountNumber,
        beneficiaryActualCountryCode = beneficiaryActualCountryCode,
        beneficiaryBank = beneficiaryBank,
        beneficiaryBankCode = beneficiaryBankCode,
        beneficiaryInn = beneficiaryInn,
        beneficiaryName = beneficiaryName,
        beneficiaryRegistrationCountryCode = beneficiaryRegistrationCountryCode,
        charges = charges,
        comissionAccountKey = comissionAccountKey,
        comissionAccountNumber = comissionAccountNumber,
        currency = currency,
        dispatchType = dispatchType,
        intermediaryBank = intermediaryBank,
        paymentDetail = paymentDetail,
        recipientAddress = recipientAddress,
        recipientCity = recipientCity,
        regReportingName = regReportingName,
        regReportingValue = regReportingValue,
        sourceAccountKey = sourceAccountKey,
        sourceAccountNumber = sourceAccountNumber
      )
    }
  }
}

/*
 * Carries the selections of a GraphQL fragment on TransferDomestic: source and commission
 * accounts, payer, amount and beneficiary details. map reads all seventeen fields from a
 * ResponseReader in index order and passes them by position to the constructor. marshaller writes
 * the same fields back in the same order. The fields array is the one schema for both directions,
 * so adding, removing or reordering an entry means updating map, marshaller, the constructor call
 * and FRAGMENT_DEFINITION together. The account keys and amount are custom scalars, decoded
 * through GraphType types rather than read as strings.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import java.math.BigDecimal

/**
 * Every property except __typename is nullable, matching the optional flag true on each field
 * entry after index 0.
 */
data class TransferDomesticDetails(
  val __typename: String,
  val sourceAccountKey: Long?,
  val sourceAccountNumber: String?,
  val currency: String?,
  val comissionAccountKey: Long?,
  val comissionAccountNumber: String?,
  val payerInn: String?,
  val payerName: String?,
  val amount: BigDecimal?,
  val beneficiaryAccountNumber: String?,
  val benefAccountKey: Long?,
  val beneficiaryBankCode: String?,
  val beneficiaryInn: String?,
  val beneficiaryName: String?,
  val nomination: String?,
  val additionalInformation: String?,
  val dispatchType: String?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    writer ->
    writer.writeString(fields[0], __typename)
    // Custom scalar values must go through ResponseField.CustomTypeField. The cast holds because
    // entries 1, 4, 8 and 10 are built with forCustomType.
    writer.writeCustom(fields[1] as ResponseField.CustomTypeField, sourceAccountKey)
    writer.writeString(fields[2], sourceAccountNumber)
    writer.writeString(fields[3], currency)
    writer.writeCustom(fields[4] as ResponseField.CustomTypeField, comissionAccountKey)
    writer.writeString(fields[5], comissionAccountNumber)
    writer.writeString(fields[6], payerInn)
    writer.writeString(fields[7], payerName)
    writer.writeCustom(fields[8] as ResponseField.CustomTypeField, amount)
    writer.writeString(fields[9], beneficiaryAccountNumber)
    writer.writeCustom(fields[10] as ResponseField.CustomTypeField, benefAccountKey)
    writer.writeString(fields[11], beneficiaryBankCode)
    writer.writeString(fields[12], beneficiaryInn)
    writer.writeString(fields[13], beneficiaryName)
    writer.writeString(fields[14], nomination)
    writer.writeString(fields[15], additionalInformation)
    writer.writeString(fields[16], dispatchType)
  }

  companion object {
    fun map(reader: ResponseReader): TransferDomesticDetails {
      // The !! makes a missing __typename fail at once with an exception, since index 0 is the
      // only field declared non-optional.
      val __typename = reader.readString(fields[0])!!
      // The type argument Long must match the property's type. The value comes from the
      // LONGGRAPHTYPE custom type set on fields[1].
      val sourceAccountKey = reader.readCustomType<Long>(fields[1] as ResponseField.CustomTypeField)
      val sourceAccountNumber = reader.readString(fields[2])
      val currency = reader.readString(fields[3])
      val comissionAccountKey = reader.readCustomType<Long>(fields[4] as ResponseField.CustomTypeField)
      val comissionAccountNumber = reader.readString(fields[5])
      val payerInn = reader.readString(fields[6])
      val payerName = reader.readString(fields[7])
      // amount is decoded through the DECIMAL custom type into BigDecimal, the same type that
      // marshaller later passes to writeCustom.
      val amount = reader.readCustomType<BigDecimal>(fields[8] as ResponseField.CustomTypeField)
      val beneficiaryAccountNumber = reader.readString(fields[9])
      val benefAccountKey = reader.readCustomType<Long>(fields[10] as ResponseField.CustomTypeField)
      val beneficiaryBankCode = reader.readString(fields[11])
      val beneficiaryInn = reader.readString(fields[12])
      val beneficiaryName = reader.readString(fields[13])
      val nomination = reader.readString(fields[14])
      val additionalInformation = reader.readString(fields[15])
      val dispatchType = reader.readString(fields[16])
      // Arguments are positional, so their order must match the constructor's parameter order.
      // Swapping two String values such as payerInn and payerName would still compile, but each
      // would be stored in the other's property.
      return TransferDomesticDetails(__typename, sourceAccountKey, sourceAccountNumber, currency,
          comissionAccountKey, comissionAccountNumber, payerInn, payerName, amount,
          beneficiaryAccountNumber, benefAccountKey, beneficiaryBankCode, beneficiaryInn,
          beneficiaryName, nomination, additionalInformation, dispatchType)
    }

    /**
     * map and marshaller refer to these positions by number: for example, fields[8] is amount and
     * fields[16] is dispatchType.
     */
    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename","__typename", null, false, null),
      ResponseField.forCustomType("sourceAccountKey","sourceAccountKey", null, true,
          GraphType.LONGGRAPHTYPE, null),
      ResponseField.forString("sourceAccountNumber","sourceAccountNumber", null, true,
          null),
      ResponseField.forString("currency","currency", null, true, null),
      ResponseField.forCustomType("comissionAccountKey","comissionAccountKey", null, true,
          GraphType.LONGGRAPHTYPE, null),
      ResponseField.forString("comissionAccountNumber","comissionAccountNumber", null, true,
          null),
      ResponseField.forString("payerInn","payerInn", null, true, null),
      ResponseField.forString("payerName","payerName", null, true, null),
      ResponseField.forCustomType("amount","amount", null, true, GraphType.DECIMAL, null),
      ResponseField.forString("beneficiaryAccountNumber","beneficiaryAccountNumber", null,
          true, null),
      ResponseField.forCustomType("benefAccountKey","benefAccountKey", null, true,
          GraphType.LONGGRAPHTYPE, null),
      ResponseField.forString("beneficiaryBankCode","beneficiaryBankCode", null, true, null),
      ResponseField.forString("beneficiaryInn","beneficiaryInn", null, true, null),
      ResponseField.forString("beneficiaryName","beneficiaryName", null, true, null),
      ResponseField.forString("nomination","nomination", null, true, null),
      ResponseField.forString("additionalInformation","additionalInformation", null, true,
          null),
      ResponseField.forString("dispatchType","dispatchType", null, true, null)
    )

    /**
     * The fragment is named transferDomesticDetails on type TransferDomestic, and its selection
     * list follows the same order as fields.
     */
    val FRAGMENT_DEFINITION: String = "fragment transferDomesticDetails on TransferDomestic {\n"+
        "  __typename\n"+
        "  sourceAccountKey\n"+
        "  sourceAccountNumber\n"+
        "  currency\n"+
        "  comissionAccountKey\n"+
        "  comissionAccountNumber\n"+
        "  payerInn\n"+
        "  payerName\n"+
        "  amount\n"+
        "  beneficiaryAccountNumber\n"+
        "  benefAccountKey\n"+
        "  beneficiaryBankCode\n"+
        "  beneficiaryInn\n"+
        "  beneficiaryName\n"+
        "  nomination\n"+
        "  additionalInformation\n"+
        "  dispatchType\n"+
        "}"
  }
}

/*
 * Converts one transfer-conversion response object between Apollo's reader and writer and an
 * immutable Kotlin value. map reads ten fields by index from FIELDS into the constructor, and
 * marshaller writes them back in the same order. Account keys use the LONGGRAPHTYPE custom scalar
 * and amount and rate use DECIMAL, so they pass through readCustomType and writeCustom with a
 * CustomTypeField cast, while the rest are plain strings. FIELDS, FRAGMENT_DEFINITION, map and
 * marshaller must list the same fields in the same positions.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal

class TransferConversionDetails (
  val __typename: String,
  val sourceAccountNumber: String?,
  val sourceAccountKey: Long?,
  val sourceCurrency: String?,
  val amount: BigDecimal?,
  val destinationAccountNumber: String?,
  val destinationAccountKey: Long?,
  val destinationCurrency: String?,
  val rate: BigDecimal?,
  val additionalInfo: String?
) {
  /**
   * Returns a deferred writer. Each writeCustom cast depends on its FIELDS entry being built with
   * forCustomType, so entries 2, 4, 6 and 8 must stay custom-typed.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(FIELDS[0], __typename)
      writer.writeString(FIELDS[1], sourceAccountNumber)
      writer.writeCustom(FIELDS[2] as ResponseField.CustomTypeField, sourceAccountKey)
      writer.writeString(FIELDS[3], sourceCurrency)
      writer.writeCustom(FIELDS[4] as ResponseField.CustomTypeField, amount)
      writer.writeString(FIELDS[5], destinationAccountNumber)
      writer.writeCustom(FIELDS[6] as ResponseField.CustomTypeField, destinationAccountKey)
      writer.writeString(FIELDS[7], destinationCurrency)
      writer.writeCustom(FIELDS[8] as ResponseField.CustomTypeField, rate)
      writer.writeString(FIELDS[9], additionalInfo)
    }
  }

  /**
   * TransferConversionDetails
   */
  companion object {
    /**
     * Only __typename is non-optional. The DECIMAL entries pair with the BigDecimal properties and
     * the LONGGRAPHTYPE entries with the Long keys; a mismatch would surface as a wrong value type
     * at read time.
     */
    val FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename",
        null, false, null), ResponseField.forString("sourceAccountNumber",
        "sourceAccountNumber", null, true, null), ResponseField.forCustomType("sourceAccountKey",
        "sourceAccountKey", null, true, GraphType.LONGGRAPHTYPE, null),
        ResponseField.forString("sourceCurrency", "sourceCurrency", null, true, null),
        ResponseField.forCustomType("amount", "amount", null, true, GraphType.DECIMAL, null),
        ResponseField.forString("destinationAccountNumber", "destinationAccountNumber", null, true,
        null), ResponseField.forCustomType("destinationAccountKey", "destinationAccountKey", null,
        true, GraphType.LONGGRAPHTYPE, null), ResponseField.forString("destinationCurrency",
        "destinationCurrency", null, true, null), ResponseField.forCustomType("rate", "rate", null,
        true, GraphType.DECIMAL, null), ResponseField.forString("additionalInfo",
        "additionalInfo", null, true, null))

    /**
     * TransferConversionDetails
     */
    val FRAGMENT_DEFINITION: String = """fragment transferConversionDetails on TransferConversion {
  |  __typename
  |  sourceAccountNumber
  |  sourceAccountKey
  |  sourceCurrency
  |  amount
  |  destinationAccountNumber
  |  destinationAccountKey
  |  destinationCurrency
  |  rate
  |  additionalInfo
  |}""".trimMargin()

    /**
     * Positional, so argument order must equal constructor order. A missing __typename throws
     * through !!, and any other absent field becomes null. Indices 2 and 6 are read as Long, and 4
     * and 8 as BigDecimal.
     */
    fun map(reader: ResponseReader): TransferConversionDetails {
      return TransferConversionDetails(reader.readString(FIELDS[0])!!,
          reader.readString(FIELDS[1]), reader.readCustomType<Long>(FIELDS[2] as
          ResponseField.CustomTypeField), reader.readString(FIELDS[3]),
          reader.readCustomType<BigDecimal>(FIELDS[4] as ResponseField.CustomTypeField),
          reader.readString(FIELDS[5]), reader.readCustomType<Long>(FIELDS[6] as
          ResponseField.CustomTypeField), reader.readString(FIELDS[7]),
          reader.readCustomType<BigDecimal>(FIELDS[8] as ResponseField.CustomTypeField),
          reader.readString(FIELDS[9]))
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is TransferConversionDetails) return false

    if (__typename != other.__typename) return false

    if (sourceAccountNumber != other.sourceAccountNumber) return false

    if (sourceAccountKey != other.sourceAccountKey) return false

    if (sourceCurrency != other.sourceCurrency) return false

    // BigDecimal equality includes scale, so an amount of 1.0 against 1.00 makes two otherwise
    // identical objects unequal. BigDecimal.hashCode follows the same rule, which keeps equals and
    // hashCode consistent.
    if (amount != other.amount) return false

    if (destinationAccountNumber != other.destinationAccountNumber) return false

    if (destinationAccountKey != other.destinationAccountKey) return false

    if (destinationCurrency != other.destinationCurrency) return false

    // The same scale rule applies to rate.
    if (rate != other.rate) return false

    if (additionalInfo != other.additionalInfo) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds in the nine optional properties with the 31 multiplier, each null adding 0. With only
    // __typename set (hash h), the result is h * 31^9, wrapping on Int overflow.
    var result = __typename.hashCode()
    result = 31 * result + (sourceAccountNumber?.hashCode() ?: 0)
    result = 31 * result + (sourceAccountKey?.hashCode() ?: 0)
    result = 31 * result + (sourceCurrency?.hashCode() ?: 0)
    result = 31 * result + (amount?.hashCode() ?: 0)
    result = 31 * result + (destinationAccountNumber?.hashCode() ?: 0)
    result = 31 * result + (destinationAccountKey?.hashCode() ?: 0)
    result = 31 * result + (destinationCurrency?.hashCode() ?: 0)
    result = 31 * result + (rate?.hashCode() ?: 0)
    result = 31 * result + (additionalInfo?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints every property in full, including account numbers, keys, amount and rate.
   */
  override fun toString(): String {
    return "TransferConversionDetails(__typename=$__typename, sourceAccountNumber=$sourceAccountNumber, sourceAccountKey=$sourceAccountKey, sourceCurrency=$sourceCurrency, amount=$amount, destinationAccountNumber=$destinationAccountNumber, destinationAccountKey=$destinationAccountKey, destinationCurrency=$destinationCurrency, rate=$rate, additionalInfo=$additionalInfo)"
  }
}

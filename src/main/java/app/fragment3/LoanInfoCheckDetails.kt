/*
 * Maps the LoanInfoCheckDetails fragment on CheckDetailsType between an Apollo response and a data
 * class. It holds __typename plus four nullable strings: currency, label, type and value. invoke
 * reads each field by its index in fields and marshaller writes them back in the same order, so
 * adding or moving a field means updating the array, both methods and FRAGMENT_DEFINITION
 * together. No field is converted, and all values pass through as strings.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

/**
 * GraphQL fragment `LoanInfoCheckDetails` on type `CheckDetailsType`.
 */
public data class LoanInfoCheckDetails(
  public val __typename: String,
  public val currency: String?,
  public val label: String?,
  public val type: String?,
  public val `value`: String?
) {
  /**
   * The marshaller is built anew on each access and writes the five values against fields indices
   * 0 to 4.
   */
  public val marshaller: ResponseFieldMarshaller
    get() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], currency)
      writer.writeString(fields[2], label)
      writer.writeString(fields[3], type)
      writer.writeString(fields[4], `value`)
    }

  public companion object {
    public val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("currency", "currency", null, true, null),
      ResponseField.forString("label", "label", null, true, null),
      ResponseField.forString("type", "type", null, true, null),
      ResponseField.forString("value", "value", null, true, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment LoanInfoCheckDetails on CheckDetailsType {
        |  __typename
        |  currency
        |  label
        |  type
        |  value
        |}
        """.trimMargin()

    public operator fun invoke(reader: ResponseReader): LoanInfoCheckDetails {
      // This throws if __typename is missing, because index 0 is the only non-optional entry.
      val __typename = reader.readString(fields[0])!!
      val currency = reader.readString(fields[1])
      val label = reader.readString(fields[2])
      val type = reader.readString(fields[3])
      val `value` = reader.readString(fields[4])
      return LoanInfoCheckDetails(
        __typename = __typename,
        currency = currency,
        label = label,
        type = type,
        value = `value`
      )
    }
  }
}

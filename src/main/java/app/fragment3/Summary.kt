/*
 * Holds a ProductSummary result, an optional count and a decimal total, and converts it to and
 * from Apollo responses. Both map and the marshaller index into RESPONSE_FIELDS, so the array
 * order decides which slot each field uses.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.math.BigDecimal

class Summary(
  val __typename: String,
  val count: Int?,
  val total: BigDecimal?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], count)
    // The total is a custom scalar, so it goes through writeCustom with the GraphType.DECIMAL
    // field. The cast recovers the CustomTypeField that forCustomType created, because the array
    // is typed as plain ResponseField.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, total)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Summary) return false
    if (__typename != other.__typename) return false
    if (count != other.count) return false
    if (total != other.total) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (count?.hashCode() ?: 0)
    result = 31 * result + (total?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "Summary(__typename=$__typename, count=$count, total=$total)"
  }

  companion object {
    private const val FRAGMENT_DEFINITION: String =
      "fragment summary on ProductSummary {\n" +
          "  __typename\n" +
          "  count\n" +
          "  total\n" +
          "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forCustomType("total", "total", null, true, GraphType.DECIMAL, null)
    )

    fun map(reader: ResponseReader): Summary {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val count = reader.readInt(RESPONSE_FIELDS[1])
      // The BigDecimal comes from a custom-type read of the DECIMAL field, using the same cast as
      // the marshaller. A missing total yields null.
      val total = reader.readCustomType<BigDecimal>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
      return Summary(__typename, count, total)
    }
  }
}

/*
 * Maps KeyDecimalPairFragment on KeyDecimalPairType, a nullable string key paired with a nullable
 * BigDecimal value. invoke builds the object from a ResponseReader and marshaller writes it back.
 * Both index the shared fields array, where value is a DECIMAL custom scalar and not a string.
 */
package app.fragment3

import app.banking.input.GraphType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField
import java.math.BigDecimal

/**
 * GraphQL fragment `KeyDecimalPairFragment` on type `KeyDecimalPairType`.
 */
public data class KeyDecimalPairFragment(
  public val __typename: String,
  public val key: String?,
  public val `value`: BigDecimal?
) {
  public val marshaller: ResponseFieldMarshaller
    get() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], key)
      // The cast matches the forCustomType declaration at index 2; changing that entry's kind would
      // break this cast.
      writer.writeCustom(fields[2] as ResponseField.CustomTypeField, `value`)
    }

  public companion object {
    /**
     * Index 0 (__typename) is the only non-optional entry. Index 2 uses forCustomType with
     * GraphType.DECIMAL, and the casts in both marshaller and invoke depend on that.
     */
    public val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("key", "key", null, true, null),
      ResponseField.forCustomType("value", "value", null, true, GraphType.DECIMAL, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment KeyDecimalPairFragment on KeyDecimalPairType {
        |  __typename
        |  key
        |  value
        |}
        """.trimMargin()

    public operator fun invoke(reader: ResponseReader): KeyDecimalPairFragment {
      // The !! makes a missing __typename throw instead of building a partial object.
      val __typename = reader.readString(fields[0])!!
      val key = reader.readString(fields[1])
      val `value` = reader.readCustomType<BigDecimal>(fields[2] as ResponseField.CustomTypeField)
      return KeyDecimalPairFragment(
        __typename = __typename,
        key = key,
        value = `value`
      )
    }
  }
}

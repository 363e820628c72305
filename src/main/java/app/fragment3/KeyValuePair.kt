/*
 * Maps the keyValuePair fragment on KeyValuePairType, a string key and a string value, between an
 * Apollo response and a data class. invoke reads by index from fields and marshaller writes under
 * the same indices, so the array order must stay in step with both.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

/**
 * GraphQL fragment `keyValuePair` on type `KeyValuePairType`.
 */
public data class KeyValuePair(
  public val __typename: String,
  public val key: String?,
  public val `value`: String?
) {
  public val marshaller: ResponseFieldMarshaller
    get() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], key)
      writer.writeString(fields[2], `value`)
    }

  public companion object {
    /**
     * Only __typename is declared non-optional, so key and value may be null.
     */
    public val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("key", "key", null, true, null),
      ResponseField.forString("value", "value", null, true, null)
    )

    /**
     * trimMargin drops the leading whitespace and the '|' on each line, which leaves plain GraphQL
     * fragment text.
     */
    public val FRAGMENT_DEFINITION: String = """
        |fragment keyValuePair on KeyValuePairType {
        |  __typename
        |  key
        |  value
        |}
        """.trimMargin()

    public operator fun invoke(reader: ResponseReader): KeyValuePair {
      // A missing __typename throws here through !!.
      val __typename = reader.readString(fields[0])!!
      val key = reader.readString(fields[1])
      val `value` = reader.readString(fields[2])
      return KeyValuePair(
        __typename = __typename,
        key = key,
        value = `value`
      )
    }
  }
}

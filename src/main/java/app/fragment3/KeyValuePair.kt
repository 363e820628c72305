package app.fragment3

import a3.n_2
import a3.o
import y2.s_2

/**
 * GraphQL fragment `keyValuePair` on type `KeyValuePairType`.
 */
public data class KeyValuePair(
  public val __typename: String,
  public val key: String?,
  public val `value`: String?
) {
  /**
   * Every field is a string, so each one uses the plain writer call, by index.
   */
  public val marshaller: n_2
    get() = n_2.invoke { writer ->
      writer.f(fields[0], __typename)
      writer.f(fields[1], key)
      writer.f(fields[2], `value`)
    }

  public companion object {
    /**
     * Same layout as KeyDecimalPairFragment, except value is a plain string here.
     */
    public val fields: Array<s_2> = arrayOf(
      s_2.g.h("__typename", "__typename", null, false, null),
      s_2.g.h("key", "key", null, true, null),
      s_2.g.h("value", "value", null, true, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment keyValuePair on KeyValuePairType {
        |  __typename
        |  key
        |  value
        |}
        """.trimMargin()

    public operator fun invoke(reader: o): KeyValuePair {
      // A missing __typename throws here, while key and value may be null.
      val __typename = reader.j(fields[0])!!
      val key = reader.j(fields[1])
      val `value` = reader.j(fields[2])
      return KeyValuePair(
        __typename = __typename,
        key = key,
        value = `value`
      )
    }
  }
}

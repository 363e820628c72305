package app.fragment3

import app.banking.input.GraphType
import a3.n_2
import a3.o
import y2.s_2
import java.math.BigDecimal

/**
 * GraphQL fragment `KeyDecimalPairFragment` on type `KeyDecimalPairType`.
 */
public data class KeyDecimalPairFragment(
  public val __typename: String,
  public val key: String?,
  public val `value`: BigDecimal?
) {
  /**
   * value goes through the DECIMAL-typed writer; key and __typename are written as plain strings.
   */
  public val marshaller: n_2
    get() = n_2.invoke { writer ->
      writer.f(fields[0], __typename)
      writer.f(fields[1], key)
      // The cast matches the s_2.g.b declaration at index 2; changing that entry's kind would
      // break this cast.
      writer.e(fields[2] as s_2.d_2, `value`)
    }

  public companion object {
    /**
     * The index order here is shared with the marshaller and invoke.
     */
    public val fields: Array<s_2> = arrayOf(
      s_2.g.h("__typename", "__typename", null, false, null),
      s_2.g.h("key", "key", null, true, null),
      s_2.g.b("value", "value", null, true, GraphType.DECIMAL, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment KeyDecimalPairFragment on KeyDecimalPairType {
        |  __typename
        |  key
        |  value
        |}
        """.trimMargin()

    public operator fun invoke(reader: o): KeyDecimalPairFragment {
      // Throws if __typename is missing, since only it is non-nullable.
      val __typename = reader.j(fields[0])!!
      val key = reader.j(fields[1])
      // Decoded as BigDecimal through the DECIMAL custom type; a null response stays null.
      val `value` = reader.c<BigDecimal>(fields[2] as s_2.d_2)
      return KeyDecimalPairFragment(
        __typename = __typename,
        key = key,
        value = `value`
      )
    }
  }
}

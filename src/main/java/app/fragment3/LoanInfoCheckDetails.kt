package app.fragment3

import a3.n_2
import a3.o
import y2.s_2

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
   * Writes the five fields in array index order; currency and value are sent as plain strings.
   */
  public val marshaller: n_2
    get() = n_2.invoke { writer ->
      writer.f(fields[0], __typename)
      writer.f(fields[1], currency)
      writer.f(fields[2], label)
      writer.f(fields[3], type)
      writer.f(fields[4], `value`)
    }

  public companion object {
    /**
     * Order is shared with the marshaller and invoke, and only __typename is required.
     */
    public val fields: Array<s_2> = arrayOf(
      s_2.g.h("__typename", "__typename", null, false, null),
      s_2.g.h("currency", "currency", null, true, null),
      s_2.g.h("label", "label", null, true, null),
      s_2.g.h("type", "type", null, true, null),
      s_2.g.h("value", "value", null, true, null)
    )

    /**
     * Must list the same fields, in the same order, as the fields array.
     */
    public val FRAGMENT_DEFINITION: String = """
        |fragment LoanInfoCheckDetails on CheckDetailsType {
        |  __typename
        |  currency
        |  label
        |  type
        |  value
        |}
        """.trimMargin()

    public operator fun invoke(reader: o): LoanInfoCheckDetails {
      // Throws when __typename is absent; the other four fields fall back to null.
      val __typename = reader.j(fields[0])!!
      val currency = reader.j(fields[1])
      val label = reader.j(fields[2])
      val type = reader.j(fields[3])
      val `value` = reader.j(fields[4])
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

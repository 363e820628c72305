package app.fragment3

import app.banking.input.GraphType
import a3.n_2
import a3.o
import y2.s_2
import java.math.BigDecimal

/**
 * GraphQL fragment `dispatchType` on type `DispatchType`.
 */
public data class DispatchType(
  public val __typename: String,
  public val dispatchTypeKey: String?,
  public val dispatchTypeName: String?,
  public val maxAmount: BigDecimal?,
  public val dispatchTypeInfoText: String?,
  public val dispatchTypeDescription: String?
) {
  /**
   * Builds a fresh writer on each access; it writes fields in the same index order as the fields
   * array, so the two must change together.
   */
  public val marshaller: n_2
    get() = n_2.invoke { writer ->
      writer.f(fields[0], __typename)
      writer.f(fields[1], dispatchTypeKey)
      writer.f(fields[2], dispatchTypeName)
      // maxAmount is a custom DECIMAL scalar, so it needs the cast to s_2.d_2 and the typed writer
      // call instead of the plain string one.
      writer.e(fields[3] as s_2.d_2, maxAmount)
      writer.f(fields[4], dispatchTypeInfoText)
      writer.f(fields[5], dispatchTypeDescription)
    }

  public companion object {
    /**
     * Index positions matter: both the marshaller and invoke address entries by number, and only
     * __typename is declared non-nullable.
     */
    public val fields: Array<s_2> = arrayOf(
      s_2.g.h("__typename", "__typename", null, false, null),
      s_2.g.h("dispatchTypeKey", "dispatchTypeKey", null, true, null),
      s_2.g.h("dispatchTypeName", "dispatchTypeName", null, true, null),
      s_2.g.b("maxAmount", "maxAmount", null, true, GraphType.DECIMAL, null),
      s_2.g.h("dispatchTypeInfoText", "dispatchTypeInfoText", null, true, null),
      s_2.g.h("dispatchTypeDescription", "dispatchTypeDescription",
          null, true, null)
    )

    /**
     * Must select the same fields as the fields array, or reads by index would not match the
     * response.
     */
    public val FRAGMENT_DEFINITION: String = """
        |fragment dispatchType on DispatchType {
        |  __typename
        |  dispatchTypeKey
        |  dispatchTypeName
        |  maxAmount
        |  dispatchTypeInfoText
        |  dispatchTypeDescription
        |}
        """.trimMargin()

    public operator fun invoke(reader: o): DispatchType {
      // __typename is declared non-nullable, so a response missing it throws here rather than
      // yielding a partial object.
      val __typename = reader.j(fields[0])!!
      val dispatchTypeKey = reader.j(fields[1])
      val dispatchTypeName = reader.j(fields[2])
      // Read through the DECIMAL custom type so the value arrives as BigDecimal; null stays null.
      val maxAmount = reader.c<BigDecimal>(fields[3] as s_2.d_2)
      val dispatchTypeInfoText = reader.j(fields[4])
      val dispatchTypeDescription = reader.j(fields[5])
      return DispatchType(
        __typename = __typename,
        dispatchTypeKey = dispatchTypeKey,
        dispatchTypeName = dispatchTypeName,
        maxAmount = maxAmount,
        dispatchTypeInfoText = dispatchTypeInfoText,
        dispatchTypeDescription = dispatchTypeDescription
      )
    }
  }
}

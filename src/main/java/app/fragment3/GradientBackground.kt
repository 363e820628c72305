package app.fragment3

import a3.n_2
import a3.o
import y2.s_2

/**
 * GraphQL fragment `GradientBackground` on type `BackgroundGradientItem`.
 */
public data class GradientBackground(
  public val __typename: String,
  public val startColor: String?,
  public val endColor: String?
) {
  /**
   * Writes the three fields in the same index order that invoke reads them.
   */
  public val marshaller: n_2
    get() = n_2.invoke { writer ->
      writer.f(fields[0], __typename)
      writer.f(fields[1], startColor)
      writer.f(fields[2], endColor)
    }

  public companion object {
    /**
     * Only __typename is non-nullable; both colour fields are kept as plain strings.
     */
    public val fields: Array<s_2> = arrayOf(
      s_2.g.h("__typename", "__typename", null, false, null),
      s_2.g.h("startColor", "startColor", null, true, null),
      s_2.g.h("endColor", "endColor", null, true, null)
    )

    /**
     * Its selection must match the fields array one to one.
     */
    public val FRAGMENT_DEFINITION: String = """
        |fragment GradientBackground on BackgroundGradientItem {
        |  __typename
        |  startColor
        |  endColor
        |}
        """.trimMargin()

    public operator fun invoke(reader: o): GradientBackground {
      // A missing __typename throws here, while a missing colour stays null.
      val __typename = reader.j(fields[0])!!
      val startColor = reader.j(fields[1])
      val endColor = reader.j(fields[2])
      return GradientBackground(
        __typename = __typename,
        startColor = startColor,
        endColor = endColor
      )
    }
  }
}

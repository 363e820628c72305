/*
 * Reads and writes the GradientBackground fragment on BackgroundGradientItem, which holds a start
 * and an end color as plain nullable strings. invoke pulls values out of a ResponseReader by their
 * index in fields, and marshaller writes them back under those same entries, so the array order
 * ties the two together.
 */
package app.fragment3

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

/**
 * GraphQL fragment `GradientBackground` on type `BackgroundGradientItem`.
 */
public data class GradientBackground(
  public val __typename: String,
  public val startColor: String?,
  public val endColor: String?
) {
  /**
   * The marshaller is recreated on each get and writes __typename first, then the two colors,
   * matching fields.
   */
  public val marshaller: ResponseFieldMarshaller
    get() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], startColor)
      writer.writeString(fields[2], endColor)
    }

  public companion object {
    public val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("startColor", "startColor", null, true, null),
      ResponseField.forString("endColor", "endColor", null, true, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment GradientBackground on BackgroundGradientItem {
        |  __typename
        |  startColor
        |  endColor
        |}
        """.trimMargin()

    public operator fun invoke(reader: ResponseReader): GradientBackground {
      // This throws if __typename is absent, while both colors may be null and pass through
      // unchanged.
      val __typename = reader.readString(fields[0])!!
      val startColor = reader.readString(fields[1])
      val endColor = reader.readString(fields[2])
      return GradientBackground(
        __typename = __typename,
        startColor = startColor,
        endColor = endColor
      )
    }
  }
}

/*
 * Maps a ColorBackground GraphQL fragment from a ResponseReader into this data class, and
 * marshaller writes it back. Both directions use the shared three-entry fields array in the same
 * order.
 */
package app.fragment3

import app.banking.input.ThemeMode
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

data class ColorBackground(
  val __typename: String,
  val color: String?,
  val themeType: ThemeMode?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    writer ->
    writer.writeString(fields[0], __typename)
    writer.writeString(fields[1], color)
    writer.writeString(fields[2], themeType?.rawValue)
  }

  companion object {
    fun map(reader: ResponseReader): ColorBackground {
      val __typename = reader.readString(fields[0])!!
      val color = reader.readString(fields[1])
      val themeType_0: String? = reader.readString(fields[2])
      // themeType is read as a plain string and converted to ThemeMode only when present, so a
      // missing value stays null and never reaches fromRawValue.
      val themeType = themeType_0?.let { ThemeMode.fromRawValue(it) }
      return ColorBackground(__typename, color, themeType)
    }

    val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename","__typename", null, false, null),
      ResponseField.forString("color","color", null, true, null),
      ResponseField.forEnum("themeType","themeType", null, true, null)
    )

    /**
     * The selection text lists the same three fields in the same order as the fields array.
     */
    val FRAGMENT_DEFINITION: String = "fragment ColorBackground on ColorBackground {\n"+"  __typename\n"+"  color\n"+"  themeType\n"+"}"
  }
}

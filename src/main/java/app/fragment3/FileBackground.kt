/*
 * Converts the FileBackground fragment on BackgroundSettingItem between an Apollo response and a
 * FileBackground value. invoke reads by index from fields and marshaller writes back using the
 * same indices, so reordering the array means updating both. themeTypeEnum crosses the wire as its
 * raw string and becomes a ThemeMode on read.
 */
package app.fragment3

import app.banking.input.ThemeMode
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

/**
 * GraphQL fragment `FileBackground` on type `BackgroundSettingItem`.
 */
public data class FileBackground(
  public val __typename: String,
  public val userFile: String?,
  public val defaultFile: String?,
  public val themeTypeEnum: ThemeMode?
) {
  public val marshaller: ResponseFieldMarshaller
    get() = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(fields[0], __typename)
      writer.writeString(fields[1], userFile)
      writer.writeString(fields[2], defaultFile)
      // Writing the enum's rawValue lets invoke map the same string back with fromRawValue, and a
      // null theme is written as null.
      writer.writeString(fields[3], themeTypeEnum?.rawValue)
    }

  public companion object {
    /**
     * Order is shared with the marshaller and invoke; themeTypeEnum is declared with forEnum,
     * unlike the string fields.
     */
    public val fields: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("userFile", "userFile", null, true, null),
      ResponseField.forString("defaultFile", "defaultFile", null, true, null),
      ResponseField.forEnum("themeTypeEnum", "themeTypeEnum", null, true, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment FileBackground on BackgroundSettingItem {
        |  __typename
        |  userFile
        |  defaultFile
        |  themeTypeEnum
        |}
        """.trimMargin()

    public operator fun invoke(reader: ResponseReader): FileBackground {
      // A missing __typename throws at this !!, since only that field is declared non-optional.
      val __typename = reader.readString(fields[0])!!
      val userFile = reader.readString(fields[1])
      val defaultFile = reader.readString(fields[2])
      // A null string stays null through ?.let, so fromRawValue is called only when the field is
      // present.
      val themeTypeEnum = reader.readString(fields[3])?.let { ThemeMode.fromRawValue(it) }
      return FileBackground(
        __typename = __typename,
        userFile = userFile,
        defaultFile = defaultFile,
        themeTypeEnum = themeTypeEnum
      )
    }
  }
}

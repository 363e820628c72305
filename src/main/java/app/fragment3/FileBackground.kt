package app.fragment3

import app.banking.input.ThemeMode
import a3.n_2
import a3.o
import y2.s_2

/**
 * GraphQL fragment `FileBackground` on type `BackgroundSettingItem`.
 */
public data class FileBackground(
  public val __typename: String,
  public val userFile: String?,
  public val defaultFile: String?,
  public val themeTypeEnum: ThemeMode?
) {
  /**
   * Writes the same four fields, by index, that invoke reads back.
   */
  public val marshaller: n_2
    get() = n_2.invoke { writer ->
      writer.f(fields[0], __typename)
      writer.f(fields[1], userFile)
      writer.f(fields[2], defaultFile)
      // The enum goes out as its rawValue string, and a null theme is written as null.
      writer.f(fields[3], themeTypeEnum?.rawValue)
    }

  public companion object {
    /**
     * Order is shared with the marshaller and invoke; themeTypeEnum is declared with s_2.g.c,
     * unlike the string fields.
     */
    public val fields: Array<s_2> = arrayOf(
      s_2.g.h("__typename", "__typename", null, false, null),
      s_2.g.h("userFile", "userFile", null, true, null),
      s_2.g.h("defaultFile", "defaultFile", null, true, null),
      s_2.g.c("themeTypeEnum", "themeTypeEnum", null, true, null)
    )

    public val FRAGMENT_DEFINITION: String = """
        |fragment FileBackground on BackgroundSettingItem {
        |  __typename
        |  userFile
        |  defaultFile
        |  themeTypeEnum
        |}
        """.trimMargin()

    public operator fun invoke(reader: o): FileBackground {
      // Throws when __typename is absent, because it is the only non-nullable field.
      val __typename = reader.j(fields[0])!!
      val userFile = reader.j(fields[1])
      val defaultFile = reader.j(fields[2])
      // An unknown string is mapped through safeValueOf instead of valueOf, and a null field skips
      // the mapping entirely.
      val themeTypeEnum = reader.j(fields[3])?.let { ThemeMode.safeValueOf(it) }
      return FileBackground(
        __typename = __typename,
        userFile = userFile,
        defaultFile = defaultFile,
        themeTypeEnum = themeTypeEnum
      )
    }
  }
}

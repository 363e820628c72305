/*
 * Case-sensitive enum lookup that returns null for a null or unknown name.
 */
package app.ui.ext

fun <T : Enum<T>> parseEnumOrNull(name: String?, `class`: Class<T>): T? {
    return try {
        java.lang.Enum.valueOf(`class`, name)
    } catch (e: Exception) {
        null
    }
}

/*
 * Declares a lookup that maps a string key to a non-null string.
 */
package chat.usecases

interface StringResolver {
    fun resolve(key: String): String
}

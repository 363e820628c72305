/*
 * Supplies a StringProvider that returns null on every call.
 */
package app.res.ids

object NullStringProviders {
    val nullProvider = StringProvider { null }
}

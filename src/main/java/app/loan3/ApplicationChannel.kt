/*
 * Maps each application channel to its type name; MOBILE_POS is the only entry.
 */
package app.loan3

enum class ApplicationChannel(val typeName: String) {

  MOBILE_POS("SOFTPOS"),
}

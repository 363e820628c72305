/*
 * Serializable data holder pairing an optional name with an optional link.
 */
package app.loan7

import java.io.Serializable

data class CheckBoxItem(val name: String?, val link: String?) : Serializable

/*
 * Holds one application field as nullable value, type and key strings.
 */
package app.signing

data class ApplicationField(
    val value: String?,
    val type: String?,
    val key: String?,
)

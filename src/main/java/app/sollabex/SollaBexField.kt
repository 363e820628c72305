/*
 * Plain holder for one debt info row; every property may be null.
 */
package app.sollabex

data class SollaBexField(
    val key: String?,
    val name: String?,
    val value: String?
)

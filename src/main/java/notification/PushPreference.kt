/*
 * Holds one push preference: id, optional category description and enabled flag.
 */
package notification

data class PushPreference(
    val id: Long,
    val categoryDesc: String?,
    val enabled: Boolean
)

/*
 * Holds a status value, an optional description, and whether it is the default.
 */
package app.operations

data class OperationStatus(
    val value: String,
    val description: String?,
    val isDefault: Boolean
)

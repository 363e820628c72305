/*
 * One detail row of nullable currency, label, sort-field type and value.
 */
package app.model.operation

data class EvvaViaDetailItem(
    val currency: String?,
    val label: String?,
    val type: EvvaViaSortField?,
    val value: String?
)

/*
 * Holds an optional title and an optional list of detail items.
 */
package app.model.operation

data class EvvaViaDetail(
    val title: String?,
    val details: List<EvvaViaDetailItem>?
)

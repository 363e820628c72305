/*
 * Bundles a last-item key, a take count and optional FilterParams.
 */
package app.signing

data class FilterRequest(
    var lastItemKey: Long?,
    val take: Int,
    val optionalFilter: FilterParams?
)

/*
 * Holds the id and code of a places load request, compared by value.
 */
package app.places

data class LoadPlacesRequest(
    val id: Long,
    val code: Int
)

/*
 * Decides whether a query is long enough to search: three or more characters.
 */
package ge.bog.search.presentation

fun String.isSearchable() = isLongEnough()

private fun String.isLongEnough() = length > 2

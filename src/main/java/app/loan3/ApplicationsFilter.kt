/*
 * Holds the skip and take counts used to page through applications.
 */
package app.loan3

data class ApplicationsFilter(
  val skip: Int,
  val take: Int,
)

/*
 * Holds an application status: display colour, description key and status value, all of them
 * nullable.
 */
package app.loan3

data class AppStatusModel(
  val color: String?,
  val descriptionKey: String?,
  val status: String?,
)

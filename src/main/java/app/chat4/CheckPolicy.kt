/*
 * Bundles a numeric code, a status string and an approval flag.
 */
package app.chat4

data class CheckPolicy(
    val code : Int,
    val status : String,
    val approved: Boolean
)

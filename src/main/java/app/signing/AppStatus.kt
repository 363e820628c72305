/*
 * Holds a nullable status with its display color and description key.
 */
package app.signing

data class AppStatus(
    val color: String?,
    val descriptionKey: String?,
    val status: String?,
)

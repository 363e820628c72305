/*
 * Describes one attached file by a nullable URL and name.
 */
package app.signing

data class Attachment(
    val fileUrl: String?,
    val name: String?,
)

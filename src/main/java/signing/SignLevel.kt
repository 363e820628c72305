/*
 * Signing level record whose four fields, unlike SignLevelObject's, are all non-null.
 */
package signing

data class SignLevel(
    val descriptionKey: String,
    val level: String,
    val levelDescription: String,
    val orderCode: Int
)

/*
 * Holds the signing flag and object count for one kind of signable item.
 */
package app.signing

data class SigningPermissionObject(
    val canSign: Boolean,
    val objectsCount: Int
)

/*
 * Groups the per-kind permissions that the extension checks combine with a logical or.
 */
package app.signing

data class SigningPermissions(
    val application: SigningPermissionObject,
    val bulkFile: SigningPermissionObject,
    val payment: SigningPermissionObject,
    val transfer: SigningPermissionObject
)

/*
 * Derives view and sign checks. Each check over SigningPermissions is true if any one of its four
 * kinds passes.
 */
package app.signing

/**
 * For example, canSign true with objectsCount 0 gives false here.
 */
fun SigningPermissionObject.canView() = canSign && objectsCount > 0

fun SigningPermissions.canView(): Boolean {
    return application.canView() || bulkFile.canView() ||
            payment.canView() || transfer.canView()
}

/**
 * Ignores objectsCount, so this can be true where canView is false.
 */
fun SigningPermissionObject.hasPermission() = canSign

fun SigningPermissions.hasPermission(): Boolean {
    return application.hasPermission() || bulkFile.hasPermission() ||
            payment.hasPermission() || transfer.hasPermission()
}

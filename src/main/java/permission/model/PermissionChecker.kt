/*
 * Decides whether a launcher module may be shown for a possibly null permission set, treating null
 * as having no permissions at all.
 */
package permission.model

import app.payment.TransferType
import ge.bog.shared.domain.model.LauncherType

fun Permissions?.isAvailable(moduleType: LauncherType): Boolean {
    val safePermissions = orEmpty()
    return when (moduleType) {
        LauncherType.MODULE_TRANSFER_OWN -> TransferType.BETWEEN_MY_ACCOUNTS in safePermissions.transferPermissions
        LauncherType.MODULE_TRANSFER_CONVERSION -> TransferType.CONVERSION in safePermissions.transferPermissions
        // Other transfers open with either a within-bank or a within-Georgia permission, while
        // treasury requires within-Georgia alone.
        LauncherType.MODULE_TRANSFER_OTHER -> TransferType.WITHIN_BANK in safePermissions.transferPermissions || TransferType.WITHIN_GEORGIA in safePermissions.transferPermissions
        LauncherType.MODULE_TRANSFER_TREASURY -> TransferType.WITHIN_GEORGIA in safePermissions.transferPermissions
        LauncherType.MODULE_PAYMENTS -> TransferType.PAYMENT in safePermissions.transferPermissions
        // Templates need at least one transfer permission of any type, and statements and currency
        // are always available.
        LauncherType.MODULE_TEMPLATES -> safePermissions.transferPermissions.any()
        LauncherType.MODULE_STATEMENTS -> true
        // The comparison with true makes a null isAllowed flag count as not allowed.
        LauncherType.MODULE_APPLICATIONS -> safePermissions.applicationPermissions.any { it.isAllowed == true }
        LauncherType.MODULE_CURRENCY -> true

        else -> false
    }
}

/**
 * The empty fallback holds two empty lists, so every check against it fails except the always-true
 * modules.
 */
fun Permissions?.orEmpty(): Permissions = this ?: Permissions(emptyList(), emptyList())

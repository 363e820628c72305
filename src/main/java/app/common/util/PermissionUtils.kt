/*
 * Reads a permission-request result by finding the name's index and checking the grant code at
 * that same index; a name that was not requested yields false.
 */
package app.common.util

import android.content.pm.PackageManager

object PermissionUtils {

    @JvmStatic
    fun isPermissionGranted(
        permissions: Array<String>,
        grantResults: IntArray,
        permissionName: String
    ): Boolean {
        val permissionIndex = permissions.indexOf(permissionName)
        return permissionIndex != -1 && grantResults[permissionIndex] == PackageManager.PERMISSION_GRANTED
    }
}

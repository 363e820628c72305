/*
 * Records whether a package is active and viewable, with its name and icon.
 */
package app.membership

data class ActivePackageInfo(
    val canView: Boolean?,
    val hasActivePackage: Boolean?,
    val icon: String?,
    val name: String?
)

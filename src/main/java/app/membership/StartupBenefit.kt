/*
 * Plain data holder of an optional benefit list, description, icon and title; it does not
 * implement Parcelable.
 */
package app.membership

data class StartupBenefit(
        val benefits: MutableList<ActivePackageStartupBenefit>?,
        val description: String?,
        val icon: String?,
        val title: String?
)

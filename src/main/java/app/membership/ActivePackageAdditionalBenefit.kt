/*
 * Pairs an extra benefit's icon and title with optional detail and type.
 */
package app.membership

data class ActivePackageAdditionalBenefit(
    val detail: ActiveMitaNoDetail?,
    val icon: String?,
    val title: String?,
    private val type: BenefitType?
)

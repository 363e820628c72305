/*
 * Holds startup benefit texts, link and detail, with presence checks.
 */
package app.membership

data class ActivePackageStartupBenefit(
    val benefits: ActiveMitaNoDetail?,
    private val icon: String?,
    val title: String?,
    val link: String?,
    val subtitle: String?
) {

    fun hasLinkOrBenefits(): Boolean {
        return link != null || benefits != null
    }

    /**
     * Null benefits gives false; one non-blank title or description gives true.
     */
    fun hasTitleOrDescription(): Boolean {
        return !(benefits?.title.isNullOrBlank() && benefits?.description.isNullOrBlank())
    }
}

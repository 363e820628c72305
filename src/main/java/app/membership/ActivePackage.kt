/*
 * Describes an active package with its price, period, benefit lists, cards, status texts and color
 * background; name and status are private, so only code in this class can read them.
 */
package app.membership

import app.model.operation.Background
import java.math.BigDecimal

data class ActivePackage(
    val additionalBenefits: List<ActivePackageAdditionalBenefit>?,
    val background: Background.ColorBackground?,
    val benefits: List<ActiveMitaNo>?,
    val cards: List<ActivePackageCard>?,
    private val name: String?,
    val nameDescription: String?,
    val period: PricePeriod?,
    val periodDescription: String?,
    val price: BigDecimal?,
    val startupBenefit: StartupBenefit,
    private val status: ActivityStatus?,
    val statusColor: String?,
    val statusDescription: String?
)

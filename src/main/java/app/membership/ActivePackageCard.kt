/*
 * Holds a usage card's icon, title, detail and used-versus-all amounts.
 */
package app.membership

import java.math.BigDecimal

data class ActivePackageCard(
    val all: BigDecimal?,
    val detail: ActiveMitaNoDetail?,
    val icon: String?,
    val title: String?,
    val used: BigDecimal?
)

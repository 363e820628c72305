/*
 * Carries one applicant's identity fields and response user id, all nullable.
 */
package app.signing

import java.math.BigDecimal

data class Applicant(
    val applicantInn: String?,
    val applicantOrgName: String?,
    val applicantPin: String?,
    val applicantType: String?,
    val firstName: String?,
    val lastName: String?,
    val responseUserId: BigDecimal?,
)

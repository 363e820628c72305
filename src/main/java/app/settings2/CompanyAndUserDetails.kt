/*
 * Bundles company and user details, the merchant and offer flags, and an optional active package
 * into one immutable value.
 */
package app.settings2

import app.membership.ActivePackageInfo
import company.CompanyDetails
import ge.bog.shared.data.model.UserDetails

data class CompanyAndUserDetails(
    val canNotChangeCompany: Boolean,
    val companyDetails: CompanyDetails,
    val userDetails: UserDetails,
    val isMerchant: Boolean,
    val isBusinessOfferAvailable: Boolean,
    val activePackageInfo: ActivePackageInfo?
)

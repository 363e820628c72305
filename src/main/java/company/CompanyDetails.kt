/*
 * Data holder for one company's name, key, current-company flag and optional background.
 */
package company

import java.math.BigDecimal
import app.model.operation.Background

data class CompanyDetails(
    val companyName: String,
    val companyKey: BigDecimal,
    val isCurrentCompany: Boolean,
    val background: Background.FileBackground?
)

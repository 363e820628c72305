/*
 * Two nullable permission flags carried in MerchantInfo's permissions field.
 */
package app.ecommerce.model

data class MerchantPermissions(
    val merchantCharts: Boolean?,
    val merchantTransactions: Boolean?
)

/*
 * Holds a merchant's channel flags and permissions; every field may be null.
 */
package app.ecommerce.model

data class MerchantInfo(
    val hasPos: Boolean?,
    val hasECommerce: Boolean?,
    val permissions: MerchantPermissions?
)

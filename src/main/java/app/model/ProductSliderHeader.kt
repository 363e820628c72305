/*
 * Title and minimum-amount fields are required; additional info, product type and badge may be
 * null.
 */
package app.model

data class ProductSliderHeader(
    val title: String,
    val minAmountTitle: String,
    val minAmountValue: String,
    val additionalInfo: String?,
    val productType: ProductType?,
    val badge: ProductSliderHeaderBadge?
)

package app.model

/**
 * Only status is non-null; title, type, productType and the badge text may be missing.
 */
data class ProductOfferHeader(
    val title: String?,
    val type: String?,
    val status: String,
    val productType: ProductType?,
    val badge: String?
)

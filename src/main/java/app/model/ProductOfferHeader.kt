package app.model

/**
 * Only status is non-null; title, type and productType may be missing.
 */
data class ProductOfferHeader(
    val title: String?,
    val type: String?,
    val status: String,
    val productType: ProductType?
)

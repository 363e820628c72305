package banners

/**
 * A product banner in the dashboard slider; a tap opens [link].
 */
data class ProductBanner(
    val id: Long?,
    val imageUrl: String?,
    val link: String?,
)

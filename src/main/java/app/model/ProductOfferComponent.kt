/*
 * A ComponentBase subtype pairing one ProductOfferHeader with a list of body rows.
 */
package app.model

data class ProductOfferComponent(
    val header: ProductOfferHeader,
    val body: List<ProductOfferBody>,
): ComponentBase()

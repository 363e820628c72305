/*
 * Slider data made of one header and a list of body entries.
 */
package app.model

data class ProductsSlider(
    val header: ProductSliderHeader,
    val body: List<ProductSliderBody>
)

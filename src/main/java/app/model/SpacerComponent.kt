package app.model

/**
 * A horizontal slider of offers.
 */
data class SpacerComponent(
    val offers: List<OfferSliderItem>
) : ComponentBase()

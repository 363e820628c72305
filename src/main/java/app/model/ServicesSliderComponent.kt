package app.model

/**
 * Groups of bot services, each service sending its payload when picked.
 */
data class ServicesSliderComponent(
    val serviceGroups: List<ServiceGroup>
) : ComponentBase()

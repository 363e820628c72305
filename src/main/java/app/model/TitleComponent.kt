package app.model

/**
 * A horizontal slider of cards (background, title, subtitle and the payload sent when tapped).
 */
data class TitleComponent(
    val cardsList: List<CardDetails>
) : ComponentBase()

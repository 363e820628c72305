/*
 * A ComponentBase subtype with required texts, an optional disagreeTitle and one EvvaViaButton.
 */
package app.model

data class EvvaViaComponent(
    val evvaViaSummary: String,
    val evvaViaHeader: String,
    val evvaViaHtml: String,
    val disagreeTitle: String?,
    val button: EvvaViaButton
) : ComponentBase()

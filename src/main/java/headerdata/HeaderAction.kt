package headerdata

import app.tint.ImageSource

/**
 * The chip under a header's amounts: its text, an optional icon, its tone and whether it shows.
 */
data class HeaderAction(
    val actionText: String?,
    val icon: ImageSource?,
    val bgColor: HeaderTone,
    val isVisible: Boolean,
)

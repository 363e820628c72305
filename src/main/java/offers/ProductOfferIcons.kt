package offers

import androidx.annotation.DrawableRes
import app.resources.ImageResources
import ui.status.Severity

/**
 * The status icon of a product offer. The status is a severity name (POSITIVE, NEGATIVE, WARNING
 * or INFO, in any case); any other value gets the neutral placeholder icon.
 */
@DrawableRes
fun iconResFor(status: String?): Int =
    when (Severity.values().firstOrNull { it.name.equals(status, ignoreCase = true) }) {
        Severity.POSITIVE -> ImageResources.iconPositive
        Severity.NEGATIVE -> ImageResources.iconNegative
        Severity.WARNING -> ImageResources.iconWarning
        Severity.INFO -> ImageResources.iconInfo
        null -> ImageResources.iconPlaceholder
    }

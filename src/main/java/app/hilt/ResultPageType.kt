/*
 * Pairs each result-page outcome with a title string, a description string and an icon style, so a
 * screen can render the page from the enum value alone.
 */
package app.hilt

import androidx.annotation.StringRes
import icons.IconStyle

/**
 * Each constant builds its own IconStyle instance once, when the enum class initializes.
 */
enum class ResultPageType(
    @StringRes val title: Int,
    @StringRes val description: Int,
    val pageState: IconStyle,
) {
    SUCCESS(
        app.resources.ids.R.string.deposit_account_success_title,
        app.resources.ids.R.string.deposit_account_success_desc,
        IconStyle.PrimaryStyle(),
    ),
    INFO(
        app.resources.ids.R.string.deposit_account_info_title,
        app.resources.ids.R.string.deposit_account_info_desc,
        IconStyle.TertiaryStyle(),
    ),
    PENDING(
        app.resources.ids.R.string.deposit_account_pending_title,
        app.resources.ids.R.string.deposit_account_pending_desc,
        IconStyle.CompactStyle(),
    ), ERROR(
        app.resources.ids.R.string.deposit_account_error_title,
        app.resources.ids.R.string.deposit_account_error_desc,
        IconStyle.SecondaryStyle(),
    ),
}

package ge.bog.designsystem.components.list

import androidx.annotation.ColorRes
import ge.bog.businessbank.R

/**
 * The state a [StatusListItem] reports beside its text, e.g. whether a password rule is met
 * (SUCCESS) or not (ERROR), drawn as a dot and text in [colorRes].
 */
enum class ListItemType(@ColorRes val colorRes: Int) {
    SUCCESS(R.color.ds_positive),
    ERROR(R.color.ds_error)
}

/*
 * Defines a fixed set of button appearances, each bundling a numeric index, a background
 * attribute, an optional icon with tint, and loading and enabled flags. Styles are looked up by
 * their index, not by declaration order.
 */
package app.buttons

import app.resources.AttrIds
import app.resources.ImageResources

enum class ButtonStyle(
    val index: Int,
    val backgroundColor: Int,
    val icon: Int?,
    val iconTint: Int?,
    val isLoading: Boolean = false,
    val enabled: Boolean = true
) {
    NORMAL(
        index = 1,
        backgroundColor = AttrIds.normalBackground,
        icon = null,
        iconTint = null,
    ),
    POSITIVE(
        index = 2,
        backgroundColor = AttrIds.positiveBackground,
        icon = ImageResources.positiveIcon,
        iconTint = AttrIds.positiveIconTint
    ),
    NEGATIVE(
        index = 0,
        backgroundColor = AttrIds.negativeBackground,
        icon = ImageResources.negativeIcon,
        iconTint = AttrIds.negativeIconTint
    ),
    LOADING(
        index = 3,
        backgroundColor = AttrIds.normalBackground,
        icon = null,
        iconTint = null,
        isLoading = true,
        enabled = false
    ),
    DOWNLOAD(
        index = 4,
        backgroundColor = AttrIds.normalBackground,
        icon = ImageResources.downloadIcon,
        iconTint = AttrIds.downloadIconTint
    );

    companion object {
        private val ALL = values()

        /**
         * Returns null when no style has the given index; for example, 0 yields NEGATIVE even
         * though it is declared third.
         */
        fun fromIndex(index: Int): ButtonStyle? =
            ALL.firstOrNull { it.index == index }
    }
}

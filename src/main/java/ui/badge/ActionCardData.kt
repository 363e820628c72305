package ui.badge

import app.tint.ColorSource
import app.tint.ImageSource
import ge.bog.businessbank.R

/**
 * What an action card shows: a thumbnail on the start side, a title with lines of text under it,
 * texts on the end side, and optional footer chevron, selection radio and badge. Every field is
 * optional so callers copy the card's current data and change only what they need.
 */
data class ActionCardData(
    val title: CharSequence? = null,
    val titleColor: ColorSource? = null,
    val subtitle: CharSequence? = null,
    val subtitleColor: ColorSource? = null,
    val text: CharSequence? = null,
    val cardSubtitle: CharSequence? = null,
    val caption: CharSequence? = null,
    val displayMultiLinesCaption: Boolean = false,
    val description: CharSequence? = null,
    val descriptionColor: ColorSource? = null,
    val topRightText: CharSequence? = null,
    val action1Text: CharSequence? = null,
    val action2Text: CharSequence? = null,
    val image: ImageSource? = null,
    val titleImage: ImageSource? = null,
    val isTitleImageCarved: Boolean = false,
    val thumbnailType: ThumbnailType? = null,
    val thumbnailSize: ThumbnailType? = null,
    val thumbnailColor: ColorSource? = null,
    val imageBackgroundColor: ColorSource? = null,
    val iconTint: ColorSource? = null,
    val imageTintColor: ColorSource? = null,
    val backgroundColor: ColorSource = ColorSource.ResourceColor(R.color.ds_surface),
    val backgroundTintColor: ColorSource? = null,
    val tint: ColorSource? = null,
    val showFooterIcon: Boolean = false,
    val showSelectionRadio: Boolean = false,
    val isSelected: Boolean = false,
    val accessibilityHint: String? = null,
    val badge: Badge? = null,
)

package ui.badge

/**
 * Shape and size of a card's thumbnail: a big 4:3 rounded picture or a small oval icon.
 */
enum class ThumbnailType(val widthDp: Int, val heightDp: Int) {
    THUMBNAIL_4_3_BIG(64, 48),
    OVAL_ICON(40, 40),
}

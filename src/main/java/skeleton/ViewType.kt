package skeleton

/**
 * The children a skeleton loader switches between.
 */
enum class ViewType {
    /** The real content, always the first child. */
    CONTENT,

    /** The placeholder shown while the content loads. */
    SKELETON,

    /** The page shown when there is nothing to show. */
    EMPTY_PAGE
}

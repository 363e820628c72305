package app.ui

/**
 * The states shown on a page.
 */
enum class PageState2 {
    /**
     * Page content is shown
     */
    CONTENT,

    /**
     * Showing page skeleton
     */
    SKELETON,

    /**
     * Displayed is empty page
     */
    EMPTY_PAGE,
}

package statement.export

/**
 * The sheet that hosts the export flow's pages: the pages move through it instead of touching the
 * sheet's fragments themselves (ExportOptionsFragment finds it as its parent fragment).
 */
interface NavigationHost {

    /**
     * Shows the flow's first page.
     */
    fun navigateHome()

    /**
     * Leaves the page shown now.
     */
    fun navigateBack()

    /**
     * Closes the whole flow, e.g. once the export result is posted.
     */
    fun close()
}

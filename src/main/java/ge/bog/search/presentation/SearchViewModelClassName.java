package ge.bog.search.presentation;

/**
 * The fully qualified class name of the search ViewModel.
 */
public final class SearchViewModelClassName {
    /**
     * Must match the ViewModel's fully qualified name exactly; a rename must update this literal.
     */
    public static String getViewModelClassName() {
        return "ge.bog.search.presentation.SearchViewModel";
    }
}

package applicationslist;

/**
 * Fully qualified name of the active applications list view model.
 */
public final class ActiveApplicationsViewModelName {
    /**
     * Returns the fully qualified name of the view model.
     */
    public static String getClassName() {
        // The returned name is the input to the view model key.
        return "ge.bog.applications.presentation.list.active.ActiveApplicationsListViewModel";
    }
}

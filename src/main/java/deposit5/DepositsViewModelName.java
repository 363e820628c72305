package deposit5;

/**
 * Fully qualified name of the deposits view model.
 */
public final class DepositsViewModelName {
    /**
     * Returns the fully qualified name of the view model.
     */
    public static String getClassName() {
        // Feeds DepositsViewModelKey, so changing it changes the key.
        return "ge.bog.deposits.presentation.DepositsViewModel";
    }
}

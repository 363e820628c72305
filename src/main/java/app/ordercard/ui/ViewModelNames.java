/*
 * Returns a fixed fully qualified view model class name for the key provider.
 */
package app.ordercard.ui;

@SuppressWarnings("all")
public final class ViewModelNames {
    public static String viewModelClassName() {
        return "ge.bog.applications.presentation.newapplication.ordercard.summary.OrderCardSummaryViewModel";
    }
}

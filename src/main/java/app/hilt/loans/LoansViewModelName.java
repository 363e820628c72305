/*
 * Returns the same constant fully qualified class-name string on every call.
 */
package app.hilt.loans;

public final class LoansViewModelName {
    public static String getViewModelClassName() {
        return "ge.bog.loans.presentation.LoansViewModel";
    }
}

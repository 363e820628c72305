/*
 * Static setter storing a LoanDetailsViewModel.LoanDetailsViewModelFactory in the activity's
 * factory field, without a null check.
 */
package ge.bog.loans.presentation.details;

public final class LoanDetailsActivityInjector {

    public static void setViewModelFactory(
            LoanDetailsActivity activity,
            LoanDetailsViewModel.LoanDetailsViewModelFactory factory
    ) {
        activity.factory = factory;
    }
}

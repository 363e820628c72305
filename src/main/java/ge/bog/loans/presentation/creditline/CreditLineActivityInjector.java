/*
 * Static setter that stores a CreditLineViewModel.Factory in a CreditLineActivity's factory field,
 * with no null check.
 */
package ge.bog.loans.presentation.creditline;

public final class CreditLineActivityInjector {

    public static void setViewModelFactory(
            CreditLineActivity activity,
            CreditLineViewModel.Factory viewModelFactory
    ) {
        activity.factory = viewModelFactory;
    }
}

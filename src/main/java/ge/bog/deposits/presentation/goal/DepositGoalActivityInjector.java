/*
 * Static setter storing a DepositGoalViewModel2.Factory in a DepositGoalActivity's factory field,
 * unchecked for null.
 */
package ge.bog.deposits.presentation.goal;

public final class DepositGoalActivityInjector {

    public static void setViewModelFactory(
            DepositGoalActivity activity,
            DepositGoalViewModel2.Factory factory
    ) {
        activity.factory = factory;
    }
}

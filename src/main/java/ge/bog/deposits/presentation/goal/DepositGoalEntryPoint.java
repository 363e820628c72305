/*
 * One-method contract that DepositGoalActivityBase calls with itself after fetching the component.
 */
package ge.bog.deposits.presentation.goal;

public interface DepositGoalEntryPoint {
    void injectDepositGoalActivity(DepositGoalActivity activity);
}

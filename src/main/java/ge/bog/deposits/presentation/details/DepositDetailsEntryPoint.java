/*
 * Contract that DepositDetailsActivityBase gets from the component and calls with itself.
 */
package ge.bog.deposits.presentation.details;

public interface DepositDetailsEntryPoint {
    void injectDepositDetailsActivity(DepositDetailsActivity activity);
}

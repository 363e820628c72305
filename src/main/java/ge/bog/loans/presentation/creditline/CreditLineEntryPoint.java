/*
 * Contract that CreditLineActivityBase calls, passing itself, once the component is resolved.
 */
package ge.bog.loans.presentation.creditline;

public interface CreditLineEntryPoint {
    void injectCreditLineActivity(CreditLineActivity activity);
}

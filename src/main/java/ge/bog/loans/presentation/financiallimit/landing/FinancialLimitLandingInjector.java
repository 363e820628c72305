package ge.bog.loans.presentation.financiallimit.landing;

/**
 * Implemented by the generated component to fill FinancialLimitLandingActivity's fields.
 */
public interface FinancialLimitLandingInjector {
    void injectFinancialLimitLandingActivity(FinancialLimitLandingActivity activity);
}

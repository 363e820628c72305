package ge.bog.loans.presentation.financiallimit;

/**
 * Implemented by the component that ke.e_2.a(this) resolves to; the base class casts that result
 * to this type.
 */
public interface FinancialLimitInjector {
    void injectFinancialLimitActivity(FinancialLimitActivity activity);
}

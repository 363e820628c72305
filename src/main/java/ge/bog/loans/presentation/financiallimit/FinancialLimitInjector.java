package ge.bog.loans.presentation.financiallimit;

/**
 * Implemented by the component that dagger.hilt.internal.UnsafeCasts.unsafeCast(this) resolves to; the base class casts that result
 * to this type.
 */
public interface FinancialLimitInjector {
    void injectFinancialLimitActivity(FinancialLimitActivity activity);
}

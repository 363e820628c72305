package ixvorix;

/**
 * Members-injection entry point that the generated component is cast to in
 * Hilt_FinancialLimitFragment.inject.
 */
public interface ComponentInjector {

    void inject(FinancialLimitFragment fragment);

}

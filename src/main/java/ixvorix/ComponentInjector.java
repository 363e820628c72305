package ixvorix;

/**
 * Members-injection entry point that the generated component is cast to in
 * BaseCydeTo.inject.
 */
public interface ComponentInjector {

    void inject(FinancialLimitFragment fragment);

}

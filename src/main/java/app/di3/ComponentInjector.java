package app.di3;

/**
 * Injects dependencies into {@link LoanCalculatorFragment} via Dagger & Hilt.
 */
public interface ComponentInjector {
  /**
   * Called once per fragment from HiltBaseFragment.inject.
   */
  void inject(LoanCalculatorFragment fragment);
}

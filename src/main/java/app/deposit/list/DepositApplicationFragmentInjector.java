package app.deposit.list;

/**
 * Injection entry point for DepositApplicationFragment.
 */
public interface DepositApplicationFragmentInjector {
  void inject(DepositApplicationFragment fragment);
}

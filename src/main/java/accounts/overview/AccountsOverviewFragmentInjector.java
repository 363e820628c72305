package accounts.overview;

/**
 * Injection entry point for AccountsOverviewFragment.
 */
public interface AccountsOverviewFragmentInjector {
  void inject(AccountsOverviewFragment fragment);
}

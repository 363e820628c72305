package accounts.overview;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * fragment.
 */
public interface AccountsFragmentInjector {
    void inject(AccountsFragment fragment);
}

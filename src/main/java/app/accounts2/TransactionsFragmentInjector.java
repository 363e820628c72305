package app.accounts2;

/**
 * The fragment component's injection of {@link TransactionsFragment}; injectOnce in {@link BaseFragment} casts the
 * generated component to this type.
 */
public interface TransactionsFragmentInjector {
    void inject(TransactionsFragment fragment);
}

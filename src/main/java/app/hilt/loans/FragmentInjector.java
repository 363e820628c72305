package app.hilt.loans;

/**
 * Injects the members of a {@link LoansFragment}.
 */
public interface FragmentInjector {
    /**
     * Sets the injected members on the given fragment.
     */
    void inject(LoansFragment fragment);
}

package app.renlerio.contract;

/**
 * Implemented by the fragment component; BaseLoanFragment casts its component to this type to inject
 * the digital loan pre-contract page.
 */
public interface EvvaViaFragmentInjector {
    void inject(EvvaViaFragment fragment);
}

package app.transfers.purpose;

/**
 * Implemented by the component returned from generatedComponent(). It injects the concrete
 * fragment after the cast in BaseCodesFragment.inject().
 */
public interface TransferPurposeFragmentInjector {
    void inject(TransferPurposeFragment fragment);
}

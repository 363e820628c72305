package deposits.checkout;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * fragment.
 */
public interface DepositCheckoutFragmentInjector {
    void inject(DepositCheckoutFragment fragment);
}

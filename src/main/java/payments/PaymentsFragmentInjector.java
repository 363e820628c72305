package payments;

/**
 * Injects the PaymentsFragment tab of the loan details screen.
 */
public interface PaymentsFragmentInjector {
    /**
     * Injects fields into the given fragment.
     */
    void injectPaymentsFragment(PaymentsFragment fragment);
}

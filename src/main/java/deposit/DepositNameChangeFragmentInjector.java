package deposit;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * fragment.
 */
public interface DepositNameChangeFragmentInjector {
    void inject(DepositNameChangeFragment fragment);
}

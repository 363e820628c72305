package accountselect;

/**
 * Implemented by the fragment component; AccountSelectBaseFragment casts its component to this type
 * to inject the fragment.
 */
public interface AccountSelectFragmentInjector {
    void inject(AccountSelectFragment fragment);
}

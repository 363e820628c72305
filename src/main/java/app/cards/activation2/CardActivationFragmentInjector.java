package app.cards.activation2;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * fragment.
 */
public interface CardActivationFragmentInjector {
    void inject(CardActivationFragment fragment);
}

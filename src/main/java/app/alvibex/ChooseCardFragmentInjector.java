package app.alvibex;

/**
 * Implemented by the fragment component; FormState casts its component to this type to inject the
 * fragment.
 */
public interface ChooseCardFragmentInjector {
    void inject(ChooseCardFragment fragment);
}

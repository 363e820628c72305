package torvefen;

/**
 * Implemented by the fragment component; TorveFenBaseFragment casts its component to this type to
 * inject the fragment.
 */
public interface TorveFenFragmentInjector {
    void inject(TorveFenFragment fragment);
}

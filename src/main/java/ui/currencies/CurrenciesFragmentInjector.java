package ui.currencies;

/**
 * Implemented by the fragment component; BaseCurrenciesFragment casts its component to this type to
 * inject the currency picker.
 */
public interface CurrenciesFragmentInjector {
    void inject(CurrenciesFragment fragment);
}

package currency.calculator;

/**
 * Implemented by the fragment component; BaseBottomSheetFragment casts its component to this type
 * to inject the calculator sheet.
 */
public interface CurrencyContainerInjector {
    void inject(CurrencyContainerFragment fragment);
}

package currency.calculator;

/**
 * Implemented by the fragment component; CurrencyBaseFragment casts its component to this type to
 * inject either page of the calculator.
 */
public interface CurrencyCalculatorInjector {
    void inject(CurrencyCalculatorFragment2 fragment);

    void inject(CurrencyCalculatorFragment fragment);
}

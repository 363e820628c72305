package app.currency.history;

/**
 * Implemented by the fragment component; ExchangeRateChartBaseFragment casts its component to this
 * type to inject the rate-history sheet.
 */
public interface ExchangeRateChartInjector {
    void inject(ExchangeRateChartFragment fragment);
}

/*
 * Contract that the component implements to fill a CurrencyListFragment's injected fields.
 */
package app.currency;

public interface CurrencyFragmentInjector {
  void inject(CurrencyListFragment currencyNewListFragment);
}

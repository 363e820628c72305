package app.currency.picker;

/**
 * Injects dependencies into {@link CurrencyPickerFragment}.
 */
public interface ComponentInjector {
  /**
   * Filled in by the component that generatedComponent() returns.
   */
  void inject(CurrencyPickerFragment fragment);
}

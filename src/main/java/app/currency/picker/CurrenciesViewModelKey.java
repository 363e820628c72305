package app.currency.picker;

public final class CurrenciesViewModelKey implements le.c_2<String> {
  /**
   * The key is derived from the view model's class name and changes if that name changes.
   */
  public static String getKey() {
    return le.f_2.d(CurrenciesViewModelName.getViewModelName());
  }
}

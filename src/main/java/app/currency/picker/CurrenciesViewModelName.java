package app.currency.picker;

/**
 * Class name of the {@link androidx.lifecycle.ViewModel} needing injection.
 */
public final class CurrenciesViewModelName {
  /**
   * The fully qualified class name, used as a string key, so it must match the view model's real
   * name.
   */
  public static String getViewModelName() {
    return "ge.bog.applications.presentation.newapplication.ordercard.details.currencies.OrderCardCurrenciesViewModel";
  }
}

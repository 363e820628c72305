/*
 * Returns a fixed, fully qualified view-model class name as a string.
 */
package app.currency;

public final class CurrencyListViewModelName {
  public static java.lang.String getClassName() {
    return "ge.bog.currency.presentation.CurrencyListFragmentViewModel";
  }
}

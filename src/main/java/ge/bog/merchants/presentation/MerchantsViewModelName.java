/*
 * Returns MerchantsViewModel's fully qualified class name as a constant string.
 */
package ge.bog.merchants.presentation;

public final class MerchantsViewModelName {
  public static String getViewModelName() {
    return "ge.bog.merchants.presentation.MerchantsViewModel";
  }
}

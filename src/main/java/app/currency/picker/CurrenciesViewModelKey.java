/*
 * Supplies, as a factory, the fixed view-model class name string, failing on null through Dagger's
 * provides check.
 */
package app.currency.picker;

public final class CurrenciesViewModelKey implements dagger.internal.Factory<String> {
  public static String getKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CurrenciesViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getKey();
  }
}

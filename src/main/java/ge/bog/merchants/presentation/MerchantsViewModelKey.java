/*
 * Exposes MerchantsViewModel's name string as a Dagger factory. get delegates to the static
 * method, whose null check throws NullPointerException on null; the constant source rules that
 * out.
 */
package ge.bog.merchants.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MerchantsViewModelKey implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MerchantsViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}

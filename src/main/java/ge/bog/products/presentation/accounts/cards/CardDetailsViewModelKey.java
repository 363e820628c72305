/*
 * Dagger factory whose get returns the CardDetailsViewModel class-name string, passed through a
 * not-null check that the constant always satisfies.
 */
package ge.bog.products.presentation.accounts.cards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardDetailsViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CardDetailsViewModelClassName.getViewModelClassName());
  }
}

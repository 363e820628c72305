/*
 * Supplies a view-model class-name string as a Dagger factory value, rejecting null.
 */
package ixtetor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class IxteTorViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static java.lang.String getKey() {
    return Preconditions.checkNotNullFromProvides(IxteTorViewModelName.getClassName());
  }
}

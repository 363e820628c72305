/*
 * Dagger factory supplying the InBranch view model class name, checked to be non-null as a
 * provides result.
 */
package selsanex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return viewModelKey();
  }

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(ViewModelNameProvider.viewModelName());
  }
}

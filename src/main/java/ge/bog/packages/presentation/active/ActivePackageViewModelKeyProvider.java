/*
 * Dagger factory that supplies the ActivePackageViewModel class name as a string key. Both get and
 * the static getViewModelKey return that name after a not-null check.
 */
package ge.bog.packages.presentation.active;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivePackageViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ActivePackageViewModelKeys.getViewModelClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}

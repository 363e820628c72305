/*
 * Supplies BaseSigningViewModel's class name as a string key. Factory.get delegates to the static
 * getKey, which passes the name through Dagger's not-null check for provided values.
 */
package ge.bog.signing.presentation.base;

import dagger.internal.Factory;

public final class BaseSigningViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getKey();
  }

  public static String getKey() {
    String className = BaseSigningViewModelClassName.getClassName();
    return dagger.internal.Preconditions.checkNotNullFromProvides(className);
  }
}

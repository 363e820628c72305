/*
 * Dagger factory with no inputs that supplies the signing filter view model's class name string;
 * get simply calls the static method.
 */
package app.signing4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSigningFilterViewModelName implements Factory<String> {
  @Override
  public String get() {
    return provideSigningFilterViewModelName();
  }

  /**
   * Exposes the view model class name, passed through Preconditions.d.
   */
  public static String provideSigningFilterViewModelName() {
    return Preconditions.checkNotNullFromProvides(SigningFilterViewModelName.viewModelClassName());
  }
}

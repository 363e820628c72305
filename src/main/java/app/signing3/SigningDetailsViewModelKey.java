package app.signing3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the encoded name of the {@link androidx.lifecycle.ViewModel} used as a binding key.
 */
public final class SigningDetailsViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return resolveName();
  }

  /**
   * Encodes the view model class name so the binding key does not carry it in plain form.
   */
  public static String resolveName() {
    return Preconditions.checkNotNullFromProvides(SigningDetailsViewModelName.getClassName());
  }
}

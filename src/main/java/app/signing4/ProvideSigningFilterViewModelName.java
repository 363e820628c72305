package app.signing4;

import le.c_2;
import le.f_2;

public final class ProvideSigningFilterViewModelName implements c_2<String> {
  /**
   * Exposes the view model class name, passed through f_2.d.
   */
  public static String provideSigningFilterViewModelName() {
    return f_2.d(SigningFilterViewModelName.viewModelClassName());
  }
}

package selsanex;

import le.c_2;
import le.f_2;

public final class ViewModelKeyProvider implements c_2<String> {

  /**
   * Derived from viewModelName(), so renaming the view model class also changes this key.
   */
  public static String viewModelKey() {
    return f_2.d(ViewModelNameProvider.viewModelName());
  }
}

package ge.bog.packages.presentation.active;

import le.c_2;
import le.f_2;

/**
 * Supplies the view model key as a provider value.
 */
public final class ActivePackageViewModelKeyProvider implements c_2<String> {
  public static String getViewModelKey() {
    // The key is derived from the class name, so renaming the view model changes the key.
    return f_2.d(ActivePackageViewModelKeys.getViewModelClassName());
  }

  @Override
  public String a() {
    return getViewModelKey();
  }
}

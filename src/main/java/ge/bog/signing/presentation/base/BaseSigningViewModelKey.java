package ge.bog.signing.presentation.base;

import le.c_2;

/**
 * The key is derived from the class name string, so both must change together.
 */
public final class BaseSigningViewModelKey implements c_2<String> {
  public static String getKey() {
    String className = BaseSigningViewModelClassName.getClassName();
    return le.f_2.d(className);
  }
}

/*
 * Returns the fully qualified name of BaseSigningViewModel as a fixed string.
 */
package ge.bog.signing.presentation.base;

public final class BaseSigningViewModelClassName {
  public static java.lang.String getClassName() {
    return "ge.bog.signing.presentation.base.BaseSigningViewModel";
  }
}

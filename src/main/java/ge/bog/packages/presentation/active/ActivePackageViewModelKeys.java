/*
 * Returns the fully qualified ActivePackageViewModel class name as a constant string key.
 */
package ge.bog.packages.presentation.active;

public final class ActivePackageViewModelKeys {
  public static String getViewModelClassName() {
    return "ge.bog.packages.presentation.active.ActivePackageViewModel";
  }
}

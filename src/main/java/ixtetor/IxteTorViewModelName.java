/*
 * Returns a fixed, fully qualified view-model class name as a string.
 */
package ixtetor;

public final class IxteTorViewModelName {
  public static java.lang.String getClassName() {
    return "ge.bog.applications.presentation.newapplication.mpos.IxteTorViewModel";
  }
}

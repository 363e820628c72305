/*
 * Supplies the view model's fully qualified class name as a constant string.
 */
package app.signing4;

public final class SigningFilterViewModelName {
  public static String viewModelClassName() {
    return "ge.bog.signing.presentation.filter.actionsheet.SigningFilterActionSheetViewModel";
  }
}

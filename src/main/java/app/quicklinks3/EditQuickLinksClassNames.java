/*
 * Supplies the view model's fully qualified class name as a string.
 */
package app.quicklinks3;

public final class EditQuickLinksClassNames {
  public static String viewModelClassName() {
    return "ge.bog.dashboard.presentation.quicklinks.edit.EditQuickLinksViewModel";
  }
}

/*
 * Returns a fixed string naming the details view-model class.
 */
package ge.bog.statement.presentation.details;

public final class OperationDetailsViewModelName {
  public static String getViewModelName() {
    return "ge.bog.statement.presentation.details.OperationDetailsViewModel";
  }
}

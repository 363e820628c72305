/*
 * Contract a component implements to inject OperationDetailsActivity.
 */
package ge.bog.statement.presentation.details;

public interface OperationDetailsInjector {
  void inject(ge.bog.statement.presentation.details.OperationDetailsActivity arg0);
}

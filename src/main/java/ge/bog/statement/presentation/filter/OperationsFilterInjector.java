/*
 * Contract a component implements to inject OperationsFilterActivity.
 */
package ge.bog.statement.presentation.filter;

public interface OperationsFilterInjector {
  void inject(OperationsFilterActivity arg0);
}

/*
 * Contract a component implements to inject FilterMultiSelectSheet.
 */
package ge.bog.statement.presentation.filter;

public interface OperationsFilterFragmentInjector {
  void inject(FilterMultiSelectSheet arg0);
}

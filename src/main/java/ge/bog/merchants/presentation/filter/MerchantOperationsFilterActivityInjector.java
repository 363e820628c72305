/*
 * Stores the given OperationsFilterViewModel factory in the activity's package-visible factory
 * field.
 */
package ge.bog.merchants.presentation.filter;

public final class MerchantOperationsFilterActivityInjector {
  public static void setViewModelFactory(MerchantOperationsFilterActivity activity,
      OperationsFilterViewModel.Factory factory) {
    activity.factory = factory;
  }
}

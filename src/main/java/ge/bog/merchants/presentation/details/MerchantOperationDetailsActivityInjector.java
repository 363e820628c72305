/*
 * Stores the given ViewModel factory in the activity's package-visible factory field.
 */
package ge.bog.merchants.presentation.details;

public final class MerchantOperationDetailsActivityInjector {
  public static void setViewModelFactory(MerchantOperationDetailsActivity activity,
      MerchantOperationDetailsViewModel.Factory factory) {
    activity.factory = factory;
  }
}

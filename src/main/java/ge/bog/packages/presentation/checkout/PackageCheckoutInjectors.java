/*
 * Static setter that writes a PackageCreationViewModel.Factory into the checkout activity's
 * factory field.
 */
package ge.bog.packages.presentation.checkout;

public final class PackageCheckoutInjectors {
  public static void setPresenter(PackageCheckoutActivity activity,
      PackageCreationViewModel.Factory factory) {
    activity.factory = factory;
  }
}

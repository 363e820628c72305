/*
 * Declares the one method that injects dependencies into a PackageCheckoutActivity.
 */
package ge.bog.packages.presentation.checkout;

public interface PackageCheckoutComponent {
  void inject(PackageCheckoutActivity packageCheckoutActivity);
}

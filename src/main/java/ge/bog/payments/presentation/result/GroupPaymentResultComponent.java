/*
 * Declares the single method that injects dependencies into a GroupPaymentResultActivity.
 */
package ge.bog.payments.presentation.result;

public interface GroupPaymentResultComponent {
  void inject(GroupPaymentResultActivity groupPaymentResultActivity);
}

/*
 * Declares the single method that injects dependencies into a PaymentResultActivity.
 */
package ge.bog.payments.presentation.result;

public interface PaymentResultComponent {
  void inject(PaymentResultActivity paymentResultActivity);
}

/*
 * Declares the single method that injects dependencies into a PaymentFormActivity.
 */
package ge.bog.payments.presentation.form;

public interface PaymentFormComponent {
  void inject(PaymentFormActivity paymentFormActivity);
}

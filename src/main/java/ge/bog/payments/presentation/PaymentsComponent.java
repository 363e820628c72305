/*
 * Declares the single method that injects dependencies into a PaymentsActivity.
 */
package ge.bog.payments.presentation;

public interface PaymentsComponent {
  void inject(PaymentsActivity paymentsActivity);
}

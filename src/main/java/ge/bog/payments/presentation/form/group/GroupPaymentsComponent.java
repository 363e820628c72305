/*
 * Declares the single method that injects dependencies into a GroupPaymentsActivity.
 */
package ge.bog.payments.presentation.form.group;

public interface GroupPaymentsComponent {
  void inject(GroupPaymentsActivity groupPaymentsActivity);
}

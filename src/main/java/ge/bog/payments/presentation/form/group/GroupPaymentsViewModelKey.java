/*
 * Dagger factory whose get returns the GroupPaymentsViewModel class-name string, passed through a
 * not-null check that the constant always satisfies.
 */
package ge.bog.payments.presentation.form.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GroupPaymentsViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(GroupPaymentsViewModelClassName.getViewModelClassName());
  }
}

/*
 * Exposes NotificationsManagementViewModel's name string as a Dagger factory. get delegates to the
 * static method. The static method's null check throws NullPointerException on null, which cannot
 * happen with the constant it wraps.
 */
package ge.bog.notifications.presentation.management;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsManagementViewModelKey implements Factory<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(NotificationsManagementViewModelName.getViewModelName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}

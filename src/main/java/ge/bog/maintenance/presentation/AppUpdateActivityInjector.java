/*
 * Stores the given AppSettings in the activity's package-visible appPreferences field.
 */
package ge.bog.maintenance.presentation;

import app.preferences2.AppSettings;

public final class AppUpdateActivityInjector {
  public static void setViewModelFactory(AppUpdateActivity activity, AppSettings appPreferences) {
    activity.appPreferences = appPreferences;
  }
}

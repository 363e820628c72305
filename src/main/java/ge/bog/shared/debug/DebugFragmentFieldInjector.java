/*
 * Static setters that write injected dependencies straight into the package-visible fields of a
 * DebugSettingsFragment, one field per call; each call overwrites whatever the field held, and
 * nothing is checked, so a null argument is stored as is.
 */
package ge.bog.shared.debug;

import app.preferences2.AppSettings;

import ge.bog.shared.EnvironmentPropertiesMap;
import ge.bog.shared.TargetEnvironment;

public final class DebugFragmentFieldInjector {
  public static void setAppPreferences(DebugSettingsFragment instance, AppSettings appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void setEnvironments(DebugSettingsFragment instance, EnvironmentPropertiesMap environments) {
    instance.environments = environments;
  }

  public static void setTargetEnvironment(DebugSettingsFragment instance, TargetEnvironment targetEnvironment) {
    instance.targetEnvironment = targetEnvironment;
  }
}

/*
 * Static setters that each store one dependency into its field on the App instance and return. The
 * caller chooses the order and must run them before App reads these fields. Nothing is checked, so
 * a null argument is stored as given.
 */
package app.di;

import app.analytics.EventTracker;

import app.common.LocaleManager;
import app.common.ThemeController;
import app.auth.session.SessionManager;
import app.clipboard.ClipboardHelper;
import app.zalbetia.ZalbetiaHelper;
import app.preferences2.AppSettings;
import usecases.SaveFcmTokenUseCase;

import ge.bog.businessbank.App;
import ge.bog.shared.TargetEnvironment;

public final class AppInjector {

  /**
   * Field names here often differ from the parameter types, e.g. the EventTracker lands in
   * analyticsComponent and AppSettings in appPreferences.
   */
  public static void injectEventTracker(App instance, EventTracker eventTracker) {
    instance.analyticsComponent = eventTracker;
  }

  public static void injectAppSettings(App instance, AppSettings appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectThemeController(App instance, ThemeController appThemeManager) {
    instance.appThemeManager = appThemeManager;
  }

  public static void injectEnvironment(App instance, TargetEnvironment environment) {
    instance.environment = environment;
  }

  public static void injectClipboardHelper(App instance, ClipboardHelper latestClipTextManager) {
    instance.latestClipTextManager = latestClipTextManager;
  }

  public static void injectLocaleManager(App instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  public static void injectZalbetiaHelper(App instance, ZalbetiaHelper zalbetiaHelper) {
    instance.zalbetiaHelper = zalbetiaHelper;
  }

  public static void injectSessionManager(App instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * The SaveFcmTokenUseCase is stored under the name syncFcmTokenUseCase.
   */
  public static void injectSaveFcmTokenUseCase(App instance, SaveFcmTokenUseCase syncFcmTokenUseCase) {
    instance.syncFcmTokenUseCase = syncFcmTokenUseCase;
  }
}

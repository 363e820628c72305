/*
 * Assigns an IntroViewModel.Factory to IntroFragment.factory and a LocaleManager to
 * IntroFragment.localeManager by direct field writes.
 */
package app.dordetro;

import app.common.LocaleManager;

public final class DordeTroFieldSetters {
  public static void setPresenter(IntroFragment instance, IntroViewModel.Factory presenter) {
    instance.factory = presenter;
  }

  public static void setFactory(IntroFragment instance, LocaleManager factory) {
    instance.localeManager = factory;
  }
}

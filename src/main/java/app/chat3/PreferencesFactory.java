/*
 * Supplies SharedPreferences by passing the Application from its provider to
 * ChatModule.providePreferences. get() resolves the Application and defers to the static
 * providePreferences, which wraps the module call in a null check.
 */
package app.chat3;

import android.app.Application;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final ChatModule module;

  private final Provider<Application> applicationProvider;

  public PreferencesFactory(ChatModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched anew on each call and the module is asked again each time; this
    // class stores no SharedPreferences.
    return providePreferences(module, applicationProvider.get());
  }

  public static PreferencesFactory create(ChatModule module,
      Provider<Application> applicationProvider) {
    return new PreferencesFactory(module, applicationProvider);
  }

  /**
   * Delegates to the module's providePreferences, and the result goes through Preconditions.encode.
   */
  public static SharedPreferences providePreferences(ChatModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(application));
  }
}

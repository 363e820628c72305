/*
 * Supplies the Android Vibrator by passing the Application from its provider to
 * ChatModule.provideVibrator. get() resolves the Application and forwards it to the static
 * provideVibrator, which adds a null check.
 */
package app.chat3;

import android.app.Application;
import android.os.Vibrator;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VibratorFactory implements Factory<Vibrator> {
  private final ChatModule module;

  private final Provider<Application> applicationProvider;

  public VibratorFactory(ChatModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Vibrator get() {
    // The Application is requested on every call, and this class holds no Vibrator.
    return provideVibrator(module, applicationProvider.get());
  }

  public static VibratorFactory create(ChatModule module,
      Provider<Application> applicationProvider) {
    return new VibratorFactory(module, applicationProvider);
  }

  /**
   * Delegates to the module's provideVibrator and passes the result through Preconditions.encode
   * before returning.
   */
  public static Vibrator provideVibrator(ChatModule instance, Application application) {
    // checkNotNullFromProvides throws a NullPointerException if provideVibrator returns null, so a
    // missing Vibrator fails at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideVibrator(application));
  }
}

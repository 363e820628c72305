/*
 * Dagger factory that builds a VibratorHelper from the Vibrator given by the injected provider.
 * Each call to get fetches a Vibrator and wraps it in a new VibratorHelper, caching nothing
 * between calls.
 */
package app.haptics;

import android.os.Vibrator;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VibratorProvider implements Factory<VibratorHelper> {
    private final Provider<Vibrator> appProvider;

    public VibratorProvider(final Provider<Vibrator> appProvider) {
        this.appProvider = appProvider;
    }

    public static VibratorProvider create(final Provider<Vibrator> appProvider) {
        return new VibratorProvider(appProvider);
    }

    public static VibratorHelper provideVibrator(final Vibrator app) {
        return new VibratorHelper(app);
    }

    @Override
    public VibratorHelper get() {
        return provideVibrator(appProvider.get());
    }
}

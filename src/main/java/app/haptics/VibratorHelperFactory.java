/*
 * Supplies a VibratorHelper to Dagger: each get() asks the stored Provider for a Vibrator and
 * passes it to newInstance, so this factory caches nothing.
 */
package app.haptics;

import android.os.Vibrator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VibratorHelper from its Vibrator on every get().
 */
public final class VibratorHelperFactory implements Factory<VibratorHelper> {
    private final Provider<Vibrator> vibratorProvider;

    public VibratorHelperFactory(Provider<Vibrator> vibratorProvider) {
        this.vibratorProvider = vibratorProvider;
    }

    public static VibratorHelperFactory create(Provider<Vibrator> vibratorProvider) {
        return new VibratorHelperFactory(vibratorProvider);
    }

    public static VibratorHelper newInstance(Vibrator vibrator) {
        return new VibratorHelper(vibrator);
    }

    @Override
    public VibratorHelper get() {
        // The provider is queried on every call, so whether two helpers share one Vibrator depends
        // on that provider's scope.
        return newInstance(vibratorProvider.get());
    }
}

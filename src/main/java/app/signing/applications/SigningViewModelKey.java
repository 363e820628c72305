/*
 * Dagger factory whose get returns the fixed view model name, passed through
 * checkNotNullFromProvides so a null value would throw.
 */
package app.signing.applications;

public final class SigningViewModelKey implements dagger.internal.Factory<String> {
    @Override
    public String get() {
        return getViewModelKey();
    }

    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SigningViewModelName.getViewModelName());
    }
}

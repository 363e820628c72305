package app.settings;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * parameters screen.
 */
public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}

package settings;

/**
 * Implemented by the fragment component; BaseSettingsFragment casts its component to this type to inject
 * the settings ("More") tab.
 */
public interface SettingsFragmentInjector {
    void inject(SettingsFragment fragment);
}

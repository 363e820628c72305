package app.theme;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * fragment.
 */
public interface ThemeSettingsFragmentInjector {
    void inject(ThemeSettingsFragment fragment);
}

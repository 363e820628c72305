package app.signing.tabs;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * dashboard tab.
 */
public interface DashboardFragmentInjector {
    void inject(DashboardFragment fragment);
}

package app.hilt;

/** Field-injection contract implemented by the Hilt component for the consent fragment. */
public interface FragmentInjector {
    /**
     * Fills the fragment's injected fields; called at most once per fragment instance by
     * Hilt_GarreZoConsentFragment.
     */
    void inject(GarreZoConsentFragment fragment);
}

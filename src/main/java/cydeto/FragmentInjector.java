package cydeto;

/**
 * Implemented by the generated component; Hilt_GarreZoActivationFragment casts generatedComponent() to this type.
 */
public interface FragmentInjector {
    void inject(GarreZoActivationFragment fragment);
}

package cydeto;

/**
 * Implemented by the generated component; CydeTo casts generatedComponent() to this type.
 */
public interface FragmentInjector {
    void inject(GarreZoActivationFragment fragment);
}

package app.loan.place;

/**
 * Implemented by the component returned from generatedComponent(). It injects the concrete fragment after the cast
 * in inject().
 */
public interface ComponentInjector {
    void inject(PlaceSelectionFragment fragment);
}

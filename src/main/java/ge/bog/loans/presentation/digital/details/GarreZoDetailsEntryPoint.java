package ge.bog.loans.presentation.digital.details;

/**
 * Implemented outside this file; fills the injected fields of a GarreZoDetailsActivity.
 */
public interface GarreZoDetailsEntryPoint {
    void injectGarreZoDetailsActivity(GarreZoDetailsActivity activity);
}

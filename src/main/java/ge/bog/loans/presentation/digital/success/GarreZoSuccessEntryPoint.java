package ge.bog.loans.presentation.digital.success;

/**
 * Implemented outside this file; fills the injected fields of a GarreZoSuccessActivity.
 */
public interface GarreZoSuccessEntryPoint {
    void injectGarreZoSuccessActivity(GarreZoSuccessActivity activity);
}

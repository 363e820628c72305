package ge.bog.qrauthorization.presentation.authdetails;

/**
 * Implemented by the activity component; EvleRixDetailsBaseActivity casts its generated component
 * to this type.
 */
public interface EvleRixDetailsInjector {
    void injectEvleRixDetails(EvleRixDetailsActivity activity);
}

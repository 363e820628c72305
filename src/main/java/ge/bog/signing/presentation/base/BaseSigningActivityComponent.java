package ge.bog.signing.presentation.base;

/**
 * Adds injection for BaseSigningActivity to a generated component.
 */

public interface BaseSigningActivityComponent {
    /** Injects dependencies into the injectee. */
    void injectBaseSigningActivity(BaseSigningActivity baseSigningActivity);
}

package ge.bog.signing.presentation.base;

/**
 * Adds injection for BaseSigningFragment to a generated component.
 */

public interface BaseSigningFragmentComponent {
    /** Injects dependencies into the injectee. */
    void injectBaseSigningFragment(BaseSigningFragment baseSigningFragment);
}

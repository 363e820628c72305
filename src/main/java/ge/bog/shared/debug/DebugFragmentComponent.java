package ge.bog.shared.debug;

/**
 * Adds injection for DebugSettingsFragment to a generated component.
 */

public interface DebugFragmentComponent {
    /** Injects dependencies into the injectee. */
    void injectDebugFragment(DebugSettingsFragment debugSettingsFragment);
}

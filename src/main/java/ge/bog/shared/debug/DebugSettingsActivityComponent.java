package ge.bog.shared.debug;

/**
 * Adds injection for DebugSettingsActivity to a generated component.
 */

public interface DebugSettingsActivityComponent {
    /** Injects dependencies into the injectee. */
    void injectDebugSettingsActivity(DebugSettingsActivity debugSettingsActivity);
}

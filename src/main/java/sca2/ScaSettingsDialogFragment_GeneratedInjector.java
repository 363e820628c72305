/*
 * Injection entry point; injectIfNeeded casts the fragment's component to it.
 */
package sca2;

public interface ScaSettingsDialogFragment_GeneratedInjector {
    void inject(ScaSettingsDialogFragment scaSettingsDialogFragment);
}

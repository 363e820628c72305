/*
 * Cast target of TransferScaSettingsBaseActivity's component when it injects a
 * TransferScaSettingsActivity.
 */
package ge.bog.settings.presentation.sca;

public interface TransferScaSettingsInjector {
    void injectTransferScaSettings(TransferScaSettingsActivity activity);
}

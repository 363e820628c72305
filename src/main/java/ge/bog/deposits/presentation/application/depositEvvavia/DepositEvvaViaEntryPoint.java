package ge.bog.deposits.presentation.application.depositEvvavia;

/**
 * Implemented outside this file; fills the injected fields of a DepositEvvaViaActivity.
 */
public interface DepositEvvaViaEntryPoint {
    void injectDepositEvvaViaActivity(DepositEvvaViaActivity activity);
}

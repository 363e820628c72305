package ge.bog.certificates.presentation.details;

/**
 * Implemented by the activity component; fills the injected fields of a DepositCertificateDetailsActivity.
 */
public interface DepositCertificateDetailsActivityInjector {
    void injectDepositCertificateDetailsActivity(DepositCertificateDetailsActivity activity);
}

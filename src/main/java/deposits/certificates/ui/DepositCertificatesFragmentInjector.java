package deposits.certificates.ui;

/**
 * Implemented by the fragment component; BaseFragment casts its component to this type to inject the
 * fragment.
 */
public interface DepositCertificatesFragmentInjector {
    void inject(DepositCertificatesFragment fragment);
}

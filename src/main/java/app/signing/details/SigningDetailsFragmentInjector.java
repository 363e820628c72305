package app.signing.details;

/**
 * The fragment component's injection of the application details fragment; injectOnce in
 * {@link BaseSigningFragment} casts the generated component to this type.
 */
public interface SigningDetailsFragmentInjector {
    void inject(SigningDetailsFragment signingDetailsFragment);
}

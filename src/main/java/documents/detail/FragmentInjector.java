package documents.detail;

/**
 * injectOnce casts the result of p() to this type.
 */
public interface FragmentInjector {
    void inject(DocumentDetailsFragment documentDetailsFragment);
}

package documents.detail;

/**
 * injectOnce casts the result of generatedComponent() to this type.
 */
public interface FragmentInjector {
    void inject(DocumentDetailsFragment documentDetailsFragment);
}

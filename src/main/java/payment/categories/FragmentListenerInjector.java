package payment.categories;

public interface FragmentListenerInjector {
    /**
     * The object returned by generatedComponent() is cast to this type to inject the fragment.
     */
    void inject(PaymentCategoryFragment fragment);
}

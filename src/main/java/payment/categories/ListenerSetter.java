/*
 * Static setter that stores a CategoryViewModel.Factory in a PaymentCategoryFragment's
 * viewModelFactory field.
 */
package payment.categories;

public final class ListenerSetter {
    public static void setListener(PaymentCategoryFragment fragment, CategoryViewModel.Factory factoryListener) {
        fragment.viewModelFactory = factoryListener;
    }
}

package app.summary.ui;

public final class ProductsViewModelKey implements le.c_2<String> {
    public static String getViewModelKey() {
        // Computed from the name in ProductsViewModelName on every call.
        return le.f_2.d(ProductsViewModelName.getViewModelName());
    }
}

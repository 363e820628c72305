/*
 * Returns a fixed, fully qualified class name string that ProductsViewModelKey provides.
 */
package app.summary.ui;

public final class ProductsViewModelName {
    public static String getViewModelName() {
        return "ge.bog.products.presentation.products.ProductsViewModel";
    }
}

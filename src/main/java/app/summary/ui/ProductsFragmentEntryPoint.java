package app.summary.ui;

/**
 * CydeTo.inject casts its component to this type and calls it once.
 */
public interface ProductsFragmentEntryPoint {
    void injectProductsFragment(ProductsFragment productsFragment);
}

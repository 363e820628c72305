package app.summary.ui;

/**
 * Hilt_ProductsFragment.inject casts its component to this type and calls it once.
 */
public interface ProductsFragmentEntryPoint {
    void injectProductsFragment(ProductsFragment productsFragment);
}

package ge.bog.search.presentation;

import keys.KeyEncoder;
import keys.KeyProvider;

/**
 * Provides the class name of the search ViewModel, passed through KeyEncoder.
 */
public final class SearchViewModelClassNameProvider implements KeyProvider<String> {
    /**
     * Returns the encoded form, not the raw class name.
     */
    public static String getViewModelClassName() {
        return KeyEncoder.encode(SearchViewModelClassName.getViewModelClassName());
    }
}

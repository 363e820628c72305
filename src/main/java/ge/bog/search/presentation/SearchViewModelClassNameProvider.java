package ge.bog.search.presentation;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the class name of the search ViewModel, passed through Preconditions.
 */
public final class SearchViewModelClassNameProvider implements Factory<String> {
    @Override
    public String get() {
        return getViewModelClassName();
    }

    /**
     * Returns the encoded form, not the raw class name.
     */
    public static String getViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(SearchViewModelClassName.getViewModelClassName());
    }
}

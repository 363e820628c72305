/*
 * Cast target of SearchBaseActivity's component when it injects a SearchActivity.
 */
package ge.bog.search.presentation;

public interface SearchActivityInjector {
    void injectSearchActivity(SearchActivity activity);
}

/*
 * Cast target of SearchNavigationBaseActivity's component when it injects a
 * SearchNavigationActivity.
 */
package ge.bog.search.presentation;

public interface SearchNavigationInjector {
    void injectSearchNavigation(SearchNavigationActivity activity);
}

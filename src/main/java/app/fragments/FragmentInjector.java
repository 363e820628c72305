/*
 * FragmentBase casts its generated component to this type to inject a CategoriesFragment.
 */
package app.fragments;

public interface FragmentInjector {
  void inject(CategoriesFragment categoriesFragment);
}

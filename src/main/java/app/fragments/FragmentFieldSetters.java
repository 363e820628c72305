/*
 * Direct field writes that give a CategoriesFragment its AnalyticsHelper and its
 * CategorySearchViewModel.Factory; arguments are stored unchecked.
 */
package app.fragments;

import analytics.AnalyticsHelper;

public final class FragmentFieldSetters {
  public static void setComponent(CategoriesFragment instance, AnalyticsHelper component) {
    instance.analyticsHelper = component;
  }

  public static void setFactory(CategoriesFragment instance, CategorySearchViewModel.Factory factory) {
    instance.factory = factory;
  }
}

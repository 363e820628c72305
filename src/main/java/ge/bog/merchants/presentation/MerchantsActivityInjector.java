/*
 * Stores the given NavigationRouter in the activity's package-visible navigator field.
 */
package ge.bog.merchants.presentation;

import navigation.events.NavigationRouter;

public final class MerchantsActivityInjector {
  public static void setViewModelFactory(MerchantsActivity activity, NavigationRouter navigator) {
    activity.navigator = navigator;
  }
}

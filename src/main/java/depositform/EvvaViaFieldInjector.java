package depositform;

import analytics.AnalyticsHelper;

public final class EvvaViaFieldInjector {
  /**
   * Writes straight into the fragment's field; each setter covers one field.
   */
  public static void injectFactory(DepositFormFragment instance, AnalyticsHelper factory) {
    instance.analyticsHelper = factory;
  }

  /**
   * Despite the method name, this sets the factory field, not a navigator.
   */
  public static void injectNavigator(DepositFormFragment instance,
      DepositFormViewModel.DepositFormViewModelFactory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}

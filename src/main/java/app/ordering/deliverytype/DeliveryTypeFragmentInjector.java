package app.ordering.deliverytype;

/**
 * Injection entry point for DeliveryTypeFragment.
 */
public interface DeliveryTypeFragmentInjector {
  void inject(DeliveryTypeFragment fragment);
}

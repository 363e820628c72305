package app.ordercard;

/**
 * Injection entry point for OrderCardDetailsFragment.
 */
public interface OrderCardDetailsFragmentInjector {
  void inject(OrderCardDetailsFragment fragment);
}

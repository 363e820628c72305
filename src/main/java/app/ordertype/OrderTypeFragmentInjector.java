package app.ordertype;

/**
 * Injection entry point for OrderTypeFragment.
 */
public interface OrderTypeFragmentInjector {
  void inject(OrderTypeFragment fragment);
}

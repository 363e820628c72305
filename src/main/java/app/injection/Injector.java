/*
 * Component contract for members injection of EcommerceTabFragment, reached by casting the
 * generated component in InjectableFragment.
 */
package app.injection;

public interface Injector {
  void inject(EcommerceTabFragment fragment);
}

/*
 * HiltBaseFragment casts its generated component to this type to inject a
 * CardholderDetailsFragment.
 */
package app.ordercard2;

public interface OrderCardInjector {
  void inject(CardholderDetailsFragment cardholderDetailsFragment);
}

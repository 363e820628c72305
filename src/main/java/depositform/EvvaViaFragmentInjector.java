/*
 * Contract that the component implements to fill a DepositFormFragment's injected fields.
 */
package depositform;

public interface EvvaViaFragmentInjector {
  void inject(DepositFormFragment depositFormFragment);
}

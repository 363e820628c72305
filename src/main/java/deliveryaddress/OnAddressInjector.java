/*
 * Contract for a component that injects an OnAddressFragment; InjectableListFragment casts its
 * component to it.
 */
package deliveryaddress;

import ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressFragment;

public interface OnAddressInjector {

    void injectOnAddress(OnAddressFragment onAddressFragment);
}

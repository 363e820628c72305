/*
 * Dagger factory whose get() returns the class name from OnAddressViewModelName after a null
 * check; every call yields the same string.
 */
package deliveryaddress;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class OnAddressViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return provideClassName();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNull(OnAddressViewModelName.className());
    }
}

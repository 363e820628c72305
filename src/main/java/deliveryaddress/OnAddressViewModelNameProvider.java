package deliveryaddress;

import provision.KeyEncoder;
import provision.KeyProvider;

/**
 * Supplies the view model class name after a not-null check.
 */
public final class OnAddressViewModelNameProvider implements KeyProvider<String> {
    public static String provideClassName() {
        return KeyEncoder.checkNotNull(OnAddressViewModelName.className());
    }
}

package deliveryaddress;

/**
 * Returns one fixed, fully qualified view model class name as a string.
 */
public final class OnAddressViewModelName {

    public static String className() {
        return "ge.bog.applications.presentation.newapplication.ordercard.delivery.onaddress.OnAddressViewModel";
    }
}

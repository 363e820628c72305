package res;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class IdResources {

    private IdResources() {
    }

    // The delivery-type choices of the card order form (selector_form), in the order of DeliveryType.chipIndex.
    public static final int IN_BRANCH_CHIP = ge.bog.businessbank.R.id.secondSelector;
    public static final int IN_BRANCH_URGENT_CHIP = ge.bog.businessbank.R.id.thirdSelector;
    public static final int ON_ADDRESS_CHIP = ge.bog.businessbank.R.id.firstSelector;
}

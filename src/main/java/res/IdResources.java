package res;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class IdResources {

    private IdResources() {
    }

    public static final int IN_BRANCH_CHIP = ge.bog.businessbank.R.id.IN_BRANCH_CHIP;
    public static final int IN_BRANCH_URGENT_CHIP = ge.bog.businessbank.R.id.IN_BRANCH_URGENT_CHIP;
    public static final int ON_ADDRESS_CHIP = ge.bog.businessbank.R.id.ON_ADDRESS_CHIP;
}

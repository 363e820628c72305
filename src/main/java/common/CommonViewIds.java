package common;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class CommonViewIds {

    private CommonViewIds() {
    }

    public static final int container = ge.bog.businessbank.R.id.container;
    public static final int secondaryText = ge.bog.businessbank.R.id.secondaryText;
}

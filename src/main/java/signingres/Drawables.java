package signingres;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int ic_folder = ge.bog.businessbank.R.drawable.ic_folder;
    public static final int ic_folder_chabi = ge.bog.businessbank.R.drawable.ic_folder_chabi;
    public static final int ic_paper = ge.bog.businessbank.R.drawable.ic_paper;
    public static final int ic_payment_signing = ge.bog.businessbank.R.drawable.ic_payment_signing;
}

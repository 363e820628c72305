package app.payment.res;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class Strings {

    private Strings() {
    }

    public static final int delete = ge.bog.businessbank.R.string.delete;
    public static final int privateTemplate = ge.bog.businessbank.R.string.private_template;
    public static final int publicTemplate = ge.bog.businessbank.R.string.public_template;
}

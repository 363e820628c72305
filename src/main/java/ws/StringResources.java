package ws;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class StringResources {

    private StringResources() {
    }

    public static final int refresh_date = ge.bog.businessbank.R.string.refresh_date;
}

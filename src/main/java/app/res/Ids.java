package app.res;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class Ids {

    private Ids() {
    }

    public static final int action_contact = ge.bog.businessbank.R.id.action_contact;
    public static final int action_refresh = ge.bog.businessbank.R.id.action_refresh;
}

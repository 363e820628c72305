package app.resources.ids;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class Strings {

    private Strings() {
    }

    public static final int interestLabel = ge.bog.businessbank.R.string.interest_label;
    public static final int pastSubtitle = ge.bog.businessbank.R.string.past_subtitle;
    public static final int penaltyLabel = ge.bog.businessbank.R.string.penalty_label;
    public static final int principalLabel = ge.bog.businessbank.R.string.principal_label;
    public static final int scheduledSubtitle = ge.bog.businessbank.R.string.scheduled_subtitle;
}

package sharedres;

/**
 * Resource ids (id) used by the code of this package, as constants of the generated R.
 */
public final class SharedResourceIds {

    private SharedResourceIds() {
    }

    public static final int firstId = ge.bog.businessbank.R.id.first_id;
    public static final int fourthId = ge.bog.businessbank.R.id.fourth_id;
    public static final int secondId = ge.bog.businessbank.R.id.second_id;
    public static final int thirdId = ge.bog.businessbank.R.id.third_id;
}

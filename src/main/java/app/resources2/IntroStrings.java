package app.resources2;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class IntroStrings {

    private IntroStrings() {
    }

    public static final int finishButton = ge.bog.businessbank.R.string.finish_button;
    public static final int nextButton = ge.bog.businessbank.R.string.next_button;
}

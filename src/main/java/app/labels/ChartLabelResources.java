package app.labels;

/**
 * Resource ids (string) used by the code of this package, as constants of the generated R.
 */
public final class ChartLabelResources {

    private ChartLabelResources() {
    }

    public static final int errorMessage = ge.bog.businessbank.R.string.error_message;
    public static final int initialMessage = ge.bog.businessbank.R.string.initial_message;
    public static final int noResultsMessage = ge.bog.businessbank.R.string.no_results_message;
}

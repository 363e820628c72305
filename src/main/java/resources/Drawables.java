package resources;

/**
 * Resource ids (drawable) used by the code of this package, as constants of the generated R.
 */
public final class Drawables {

    private Drawables() {
    }

    public static final int divider = ge.bog.businessbank.R.drawable.divider;
    public static final int empty_search_illustration = ge.bog.businessbank.R.drawable.empty_search_illustration;
    public static final int iconPlaceholder = ge.bog.businessbank.R.drawable.icon_placeholder;
    public static final int list_divider = ge.bog.businessbank.R.drawable.list_divider;
    public static final int no_results_illustration = ge.bog.businessbank.R.drawable.no_results_illustration;
    public static final int placeholder = ge.bog.businessbank.R.drawable.placeholder;
}

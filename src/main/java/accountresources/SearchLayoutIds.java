package accountresources;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class SearchLayoutIds {

    private SearchLayoutIds() {
    }

    public static final int accountSelectorItem = ge.bog.businessbank.R.layout.account_selector_item;
    public static final int searchScreen = ge.bog.businessbank.R.layout.search_screen_linear_layout;
}

package app.resources2;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int buttonListItem = ge.bog.businessbank.R.layout.recent_query_item;
    public static final int imageListItem = ge.bog.businessbank.R.layout.image_list_item;
    public static final int mainScreen = ge.bog.businessbank.R.layout.main_screen_search;
    public static final int onboardingPager = ge.bog.businessbank.R.layout.onboarding_pager;
    public static final int pageDescription = ge.bog.businessbank.R.layout.page_description_constraint_layout;
    public static final int toolbarScreen = ge.bog.businessbank.R.layout.toolbar_screen;
}

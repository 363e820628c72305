/*
 * Exposes layout resource ids from the generated R class as static int constants, so code in this
 * package can use short names for them.
 */
package pagesres;

/**
 * Resource ids (layout) used by the code of this package, as constants of the generated R.
 */
public final class LayoutIds {

    /**
     * Holds constants only; never instantiated.
     */
    private LayoutIds() {
    }

    public static final int accordion_page_layout = ge.bog.businessbank.R.layout.accordion_page_layout;
    public static final int accordion_page_with_buttons_layout = ge.bog.businessbank.R.layout.accordion_page_with_buttons_layout;
    public static final int card_selector_form_layout = ge.bog.businessbank.R.layout.card_selector_form_layout;
    public static final int card_selector_form_with_section_layout = ge.bog.businessbank.R.layout.card_selector_form_with_section_layout;
    /**
     * The name differs from the resource: this constant points at the coordinator layout variant
     * of the fragment container.
     */
    public static final int fragment_container_layout = ge.bog.businessbank.R.layout.fragment_container_layout_coordinator_layout;
    public static final int refreshable_list_layout = ge.bog.businessbank.R.layout.refreshable_list_layout;
    public static final int search_list_layout = ge.bog.businessbank.R.layout.search_list_layout;
}
